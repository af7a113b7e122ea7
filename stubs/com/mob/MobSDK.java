// Stand-in for MobTech's MobSDK core (com.mob.MobSDK): keeps the user's privacy-policy grant, which
// MobTech's SDKs check before they collect anything.
package com.mob;

public final class MobSDK {
    private static volatile Boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }

    /** null until the app has submitted a result. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
