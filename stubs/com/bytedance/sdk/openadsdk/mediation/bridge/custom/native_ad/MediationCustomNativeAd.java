// Stand-in for GroMore MediationCustomNativeAd: one feed ad a custom network adapter hands to
// GroMore; the adapter fills the fields and reports render, show, click, dislike and video events
// (GroMore passes them on on the main thread).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomNativeDislikeDialog;
import com.bytedance.sdk.openadsdk.standin.Mediator;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeAd {
    /** What GroMore hears from the ad (set by the mediation layer). */
    public interface Events {
        void onRenderSuccess(float width, float height);

        void onRenderFail(View view, int code, String msg);

        void onShow();

        void onClick();

        void onDislikeShow();

        void onDislikeSelected(int position, String value);

        void onVideo(String what);
    }

    private Events events;
    private double biddingPrice = -1;
    private boolean expressAd;
    private String title, description, actionText, iconUrl, imageUrl, source, packageName;
    private int imageWidth, imageHeight, adImageMode, interactionType, videoWidth, videoHeight;
    private double starRating;
    private List<String> imageList;
    private MediationNativeAdAppInfo nativeAdAppInfo;
    private MediationCustomNativeDislikeDialog dislikeDialogCallBack;
    private boolean clientBidding;
    private float[] renderedSize;

    /** Width and height of the last render success, or null (a network may render early). */
    public float[] getRenderedSize() {
        return renderedSize;
    }

    public void setEvents(Events events, boolean clientBidding) {
        this.events = events;
        this.clientBidding = clientBidding;
    }

    public boolean isClientBidding() { return clientBidding; }

    public double getBiddingPrice() { return biddingPrice; }

    public void setBiddingPrice(double price) { biddingPrice = price; }

    public boolean isExpressAd() { return expressAd; }

    public void setExpressAd(boolean expressAd) { this.expressAd = expressAd; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getActionText() { return actionText; }

    public void setActionText(String actionText) { this.actionText = actionText; }

    public String getIconUrl() { return iconUrl; }

    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public String getImageUrl() { return imageUrl; }

    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public String getSource() { return source; }

    public void setSource(String source) { this.source = source; }

    public String getPackageName() { return packageName; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public int getImageWidth() { return imageWidth; }

    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }

    public int getImageHeight() { return imageHeight; }

    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }

    public int getAdImageMode() { return adImageMode; }

    public void setAdImageMode(int adImageMode) { this.adImageMode = adImageMode; }

    public int getInteractionType() { return interactionType; }

    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }

    public int getVideoWidth() { return videoWidth; }

    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }

    public int getVideoHeight() { return videoHeight; }

    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }

    public void setStarRating(double starRating) { this.starRating = starRating; }

    public List<String> getImageList() { return imageList; }

    public void setImageList(List<String> imageList) { this.imageList = imageList; }

    public MediationNativeAdAppInfo getNativeAdAppInfo() { return nativeAdAppInfo; }

    public void setNativeAdAppInfo(MediationNativeAdAppInfo info) { this.nativeAdAppInfo = info; }

    public void setDislikeDialogCallBack(MediationCustomNativeDislikeDialog callBack) { this.dislikeDialogCallBack = callBack; }

    public boolean hasDislike() { return dislikeDialogCallBack != null; }

    /** Express ads: render the network view, then report callRenderSuccess/callRenderFail. */
    public void render() {
    }

    public View getExpressView() {
        return null;
    }

    /** The ad's video address, for an app that plays the video itself; null when none. */
    public String getVideoUrl() {
        return null;
    }

    /** Where the app's own player reports video events; null when the ad has no such video. */
    public com.bytedance.sdk.openadsdk.TTFeedAd.CustomizeVideo getNativeCustomVideoReporter() {
        return null;
    }

    public View getVideoView() {
        return null;
    }

    /** Self-render ads: the app's views, for the network to watch for show and click. */
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, List<View> directDownloadViews, MediationViewBinder binder) {
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void callRenderSuccess(float width, float height) {
        renderedSize = new float[]{width, height};
        Mediator.onMain(() -> { if (events != null) events.onRenderSuccess(width, height); });
    }

    public void callRenderFail(View view, int code, String msg) {
        Mediator.onMain(() -> { if (events != null) events.onRenderFail(view, code, msg); });
    }

    public void callAdShow() {
        Mediator.onMain(() -> { if (events != null) events.onShow(); });
    }

    public void callAdClick() {
        Mediator.onMain(() -> { if (events != null) events.onClick(); });
    }

    public void callDislikeShow() {
        Mediator.onMain(() -> { if (events != null) events.onDislikeShow(); });
    }

    public void callDislikeSelected(int position, String value) {
        Mediator.onMain(() -> { if (events != null) events.onDislikeSelected(position, value); });
    }

    public void callVideoStart() { Mediator.onMain(() -> { if (events != null) events.onVideo("start"); }); }

    public void callVideoPause() { Mediator.onMain(() -> { if (events != null) events.onVideo("pause"); }); }

    public void callVideoResume() { Mediator.onMain(() -> { if (events != null) events.onVideo("resume"); }); }

    public void callVideoCompleted() { Mediator.onMain(() -> { if (events != null) events.onVideo("completed"); }); }

    public void callVideoError(int code, String msg) { Mediator.onMain(() -> { if (events != null) events.onVideo("error"); }); }
}
