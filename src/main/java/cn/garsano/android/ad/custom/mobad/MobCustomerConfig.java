/*
 * Plugs MobAd into a mediation layer as a custom ad network. When the mediation layer calls
 * initializeADN, MobAd.init is started and its listener reports success back through
 * callInitSuccess, while a failed init is only logged. The network SDK version is reported as a
 * fixed string.
 */
package cn.garsano.android.ad.custom.mobad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.mob.ad.InitListener;
import com.mob.ad.MobAd;

import java.util.Map;

public class MobCustomerConfig extends MediationCustomInitLoader {
    private static final    String         TAG       = MobCustomerConfig.class.getSimpleName();

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig gmCustomConfig,
            Map<String, Object> localExtra) {

        Log.i(TAG, "call initializeADN localExtra = " + localExtra);
        MobAd.init(context, new InitListener() {
            @Override
            public void onSuccess() {
                callInitSuccess();
            }

            @Override
            public void onFail() {
                // Only a log line is written on this path; callInitSuccess is not reached, so the
                // mediation layer gets no success signal.
                Log.e(TAG, "MobAd init failed");


            }
        });
    }

    /**
     * @return 返回MOB SDK版本号
     */
    @Override
    public String getNetworkSdkVersion() {
        return "2.3.1";
    }

}
