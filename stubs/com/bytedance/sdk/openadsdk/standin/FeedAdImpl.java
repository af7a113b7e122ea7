// Stand-in (GroMore internals): the TTFeedAd handed to the app for each MediationCustomNativeAd a
// custom feed adapter loads. Express ads render through the adapter (callRenderSuccess gives the
// network's view); self-render ads get a plain view with their title that is registered with the
// network, so show and click still reach it.
package com.bytedance.sdk.openadsdk.standin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class FeedAdImpl implements TTFeedAd, MediationNativeManager, MediationCustomNativeAd.Events {
    private final Mediator.Attempt attempt;
    private final MediationCustomNativeAd ad;
    private final Context context;
    private ExpressRenderListener renderListener;
    private AdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Activity activity;
    private View selfView;
    private boolean renderRequested;

    FeedAdImpl(Mediator.Attempt attempt, MediationCustomNativeAd ad) {
        this.attempt = attempt;
        this.ad = ad;
        this.context = attempt.waterfall.context;
        ad.setEvents(this, attempt.biddingType == 1);
    }

    @Override public MediationNativeManager getMediationManager() { return this; }

    @Override public String getSource() { return attempt.adn; }

    @Override
    public void render() {
        if (isExpress()) {
            renderRequested = true;
            float[] size = ad.getRenderedSize();
            if (size != null) onRenderSuccess(size[0], size[1]);
            else ad.render();
            return;
        }
        // Self-render: a plain view with the ad's title, registered with the network.
        Context c = activity != null ? activity : context;
        FrameLayout frame = new FrameLayout(c);
        TextView title = new TextView(c);
        title.setText(ad.getTitle() == null || ad.getTitle().isEmpty() ? "Ad" : ad.getTitle());
        title.setGravity(android.view.Gravity.CENTER);
        title.setTextColor(android.graphics.Color.WHITE);
        title.setBackgroundColor(android.graphics.Color.rgb(0x3F, 0x51, 0xB5));
        title.setMinHeight((int) (120 * c.getResources().getDisplayMetrics().density));
        frame.addView(title, new FrameLayout.LayoutParams(-1, -2));
        selfView = frame;
        ad.registerView(activity, frame, Collections.singletonList(frame), new ArrayList<>(), new ArrayList<>(), null);
        if (renderListener != null) renderListener.onRenderSuccess(frame, -1, -2, false);
    }

    @Override
    public View getAdView() {
        return isExpress() ? ad.getExpressView() : selfView;
    }

    @Override
    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.activity = activity;
        dislikeCallback = callback;
    }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                           List<View> creativeViews, List<View> directDownloadViews,
                                           AdInteractionListener listener, MediationViewBinder binder) {
        this.activity = activity;
        interactionListener = listener;
        ad.registerView(activity, container, clickViews, creativeViews, directDownloadViews, binder);
    }

    @Override
    public void destroy() {
        ad.onDestroy();
    }

    @Override
    public boolean isReady() {
        return ad.isReadyCondition() == MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public boolean isExpress() {
        return ad.isExpressAd() || attempt.loader.isExpressRender();
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        if (renderRequested && renderListener != null) renderListener.onRenderSuccess(ad.getExpressView(), width, height, true);
    }

    @Override
    public void onRenderFail(View view, int code, String msg) {
        Log.w(Mediator.TAG, "render fail " + attempt.adn + ": " + code + " " + msg);
    }

    @Override
    public void onShow() {
        if (interactionListener != null) interactionListener.onAdShow(this);
    }

    @Override
    public void onClick() {
        if (interactionListener != null) interactionListener.onAdClicked(getAdView(), this);
    }

    @Override
    public void onDislikeShow() {
        if (dislikeCallback != null) dislikeCallback.onShow();
    }

    @Override
    public void onDislikeSelected(int position, String value) {
        if (dislikeCallback != null) dislikeCallback.onSelected(position, value, false);
    }

    @Override
    public void onVideo(String what) {
    }
}
