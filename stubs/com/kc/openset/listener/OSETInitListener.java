// Stand-in for the OSET (AdSet) ad SDK: OSETInitListener.
package com.kc.openset.listener;

public interface OSETInitListener {
    void onSuccess();

    void onError(String msg);
}
