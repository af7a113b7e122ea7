// Stand-in for the OSET (AdSet) ad SDK: OSETCustomController, the app's privacy answers.
package com.kc.openset.config.controller;

public abstract class OSETCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }
}
