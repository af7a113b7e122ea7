/*
 * Wraps a loaded FeedAd as a template-style native ad for the mediation layer. The ad's own view
 * is handed over as the express view, readiness follows the FeedAd's loaded flag, and bid outcomes
 * are passed on to it as win or loss notices. Rendering is reported as successful at once.
 */
package com.xy.adn.gromore;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.xy.sdk.FeedAd;

import java.util.Map;

public class XyFeedExpressAd extends MediationCustomNativeAd {

    private FeedAd feedAd;

    public XyFeedExpressAd(FeedAd feedAd) {
        this.feedAd = feedAd;
        setExpressAd(true);
    }

    @Override
    public View getExpressView() {
        return feedAd == null ? null : feedAd.getView();
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        boolean adSourceReady = feedAd != null && feedAd.isLoaded();
        return adSourceReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        if (feedAd != null) {
            if (win) {
                // The price is floored before the int cast, so a winning price of 12.9 is reported
                // as 12.
                feedAd.sendWinNotice((int) Math.floor(winnerPrice));
            } else {
                feedAd.sendLossNotice(XyCustomUtil.getXyLossReason(loseReason));
            }
        }
    }

    @Override
    public void render() {
        super.render();
        // Success is reported right after the base render, without waiting on any callback from
        // feedAd.
        callRenderSuccess(-1f, -2f);
    }
}
