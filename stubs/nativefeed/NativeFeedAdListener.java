// Stand-in for the YouTui (Alliance SSP) ad SDK: NativeFeedAdListener.
package nativefeed;

import com.alliance.ssp.ad.api.a_2;

public interface NativeFeedAdListener {
    void onResourceLoad();

    void onError(int code, String msg);

    void onNativeFeedAdLoad(a_2 ad);
}
