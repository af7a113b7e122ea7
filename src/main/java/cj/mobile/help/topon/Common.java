/*
 * Keeps process-wide static maps of reward video, splash and interstitial objects, and of bidding
 * flags, all keyed by string, plus an init helper that starts the CJ ad SDK unless a.y is set.
 */
package cj.mobile.help.topon;

import android.content.Context;

import cj.mobile.CJInterstitial;
import cj.mobile.CJMobileAd;
import cj.mobile.CJRewardVideo;
import cj.mobile.CJSplash;
import cj.mobile.listener.CJInitListener;
import cj.mobile.u.a;

import java.util.HashMap;
import java.util.Map;

public class Common {

    public static Map<String, Boolean> isLoadBidding= new HashMap<>();

    public static Map<String, CJRewardVideo> cjRewardVideoMap= new HashMap<>();
    public static Map<String, CJSplash> cjSplashMap= new HashMap<>();
    public static Map<String, CJInterstitial> cjInterstitialMap= new HashMap<>();

    /**
     * Both init callbacks are empty, so callers get no signal of success or failure, and a repeat
     * call is skipped only when a.y is true.
     */
    public static void init(Context context, String appId){
        if (!a.y){
            CJMobileAd.init(context, appId, new CJInitListener() {
                @Override
                public void initSuccess() {

                }

                @Override
                public void initFailed(String s) {

                }
            });
        }
    }

}
