// Stand-in for the YouTui (Alliance SSP) ad SDK: its ad loader. Loads answer with placeholder ads (an empty slot id fails
// with an error); shows report to the ad's interaction listener.
package sdk;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.a_2;
import com.alliance.ssp.ad.event.AdnTypeEnum;
import com.alliance.ssp.ad.event.CurrencyEnum;
import com.alliance.ssp.ad.event.LoseReasonEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import expressfeed.ExpressFeedAdData;
import expressfeed.ExpressFeedAdListener;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadListener;
import nativefeed.NativeFeedAdListener;
import splash.SplashAd;
import splash.SplashAdLoadListener;
import standin.ad.Placeholder;

public class AllianceAd {
    private static final String NO_SLOT = "no ad: empty slot id";
    private final Context context;
    private InterstitialAd interstitialAd;
    private SplashAd splashAd;

    AllianceAd(Context context) {
        this.context = context;
    }

    private static String price() {
        return String.valueOf(Placeholder.ECPM);
    }

    public void loadNativeFeedAd(AdParams params, NativeFeedAdListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(params.slotId)) listener.onError(Placeholder.NO_AD, NO_SLOT);
            else {
                listener.onNativeFeedAdLoad(new a_2());
                listener.onResourceLoad();
            }
        });
    }

    public void loadExpressFeedAd(AdParams params, ViewGroup container, ExpressFeedAdListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(params.slotId)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            List<ExpressFeedAdData> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, params.adCount); i++) ads.add(new ExpressFeedAdData(context, price()));
            listener.onExpressFeedAdLoad(ads);
            listener.onResourceLoad();
        });
    }

    public void loadInterstitialAd(AdParams params, InterstitialAdLoadListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(params.slotId)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            interstitialAd = new InterstitialAd(price());
            listener.onInterstitialAdLoad(interstitialAd);
            listener.onResourceLoad();
        });
    }

    public void showInterstitialAd(Activity activity) {
        InterstitialAd ad = interstitialAd;
        if (ad == null || ad.getDestroyed() || activity == null) return;
        interstitialAd = null;
        Placeholder.answer(() -> Placeholder.showOver(activity, new Placeholder.Events() {
            @Override public void shown() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdShow(); }

            @Override public void clicked() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdClick(); }

            @Override public void closed() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdDismiss(); }
        }));
    }

    public void loadSplashAd(AdParams params, ViewGroup container, int timeoutMs, SplashAdLoadListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(params.slotId)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            splashAd = new SplashAd(price());
            listener.onSplashAdLoad(splashAd);
            listener.onResourceLoad();
        });
    }

    public void showSplash(ViewGroup container) {
        SplashAd ad = splashAd;
        if (ad == null || ad.getDestroyed() || container == null) return;
        splashAd = null;
        Placeholder.answer(() -> Placeholder.showSplash(container, new Placeholder.Events() {
            @Override public void shown() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdShow(); }

            @Override public void clicked() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdClick(); }

            @Override public void closed() { if (ad.getInteractionListener() != null) ad.getInteractionListener().onAdTimeOver(); }
        }));
    }

    public void sendWinNotice(float price, CurrencyEnum currency, AdnTypeEnum adn, HashMap<String, Object> extra) {
    }

    public void sendLossNotice(float price, CurrencyEnum currency, AdnTypeEnum adn, LoseReasonEnum reason,
                               HashMap<String, Object> extra) {
    }
}
