package com.xy.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.xy.sdk.cache.AdCache;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AdController extends AdBase2 {

    /**
     * Starts at BEFORE_LOAD. destroy passes through DESTROY to DESTROYED.
     */
    public final AtomicReference state = new AtomicReference<>(AdState.BEFORE_LOAD);
    public final AdStateForwarder listener = new AdStateForwarder(this);
    public boolean adLoaded;
    public volatile AdView adView;

    public AdController(Activity context, String unitId) {
        super(context, unitId, false);
    }

    public final void setState(AdState newState) {
        state.set(newState);
        Logging.dDebug(() -> "setState: " + newState.name());
        // Once the ad is showing, the slot's entry is dropped from AdCache.
        if (newState.equals(AdState.SHOWING)) {
            AdCache.getInstance().remove(slot);
        }
    }

    @Override
    public final void onAdLoaded() {
        setState(AdState.LOADED);
        notifyLoaded(loadCallback);
    }

    @Override
    public void load(boolean initialize) {
        // A new load restarts the retry count; a retry while already loading keeps it.
        if (state.get() != AdState.LOAD) {
            retryCount.set(0);
        }
        setState(AdState.LOAD);
        requestAd(initialize);
    }

    public void destroy() {
        // DESTROY is set before teardown, and DESTROYED only after the view has been released.
        setState(AdState.DESTROY);
        response = null;
        eventTrigger.listener = null;
        videoPlayer.setVideoListener(null);
        if (adView != null) {
            adView.release();
            adView = null;
        }
        setState(AdState.DESTROYED);
    }

    /**
     * 创建内部展示视图，如果已经存在初始化好的广告视图，则直接返回，否则新建。
     */
    public final synchronized AdView getOrCreateView(Activity context) {
        // Synchronized so concurrent callers share one view. Returns null when not loaded, when
        // the existing view was released, or when the native view failed to build.
        Context viewContext = context;
        if (!isLoaded()) {
            return null;
        }
        if (adView != null) {
            return adView.released.get() ? null : adView;
        }
        setState(AdState.RENDER);
        // A native_template object selects the native view; anything else renders as HTML.
        if (response.json.optJSONObject("native_template") != null) {
            try {
                adView = new NativeTemplateAdView(context, eventTrigger, response, videoListener, adLoaded, listener, slot);
            } catch (Exception e) {
                Logging.e(() -> "Failed to create NativeAdView", e);
            }
        } else {
            // Up to API 29 the HTML view gets the application context instead of the activity.
            if (Build.VERSION.SDK_INT <= 29 && context instanceof Activity) {
                viewContext = context.getApplicationContext();
            }
            adView = new HtmlAdView(viewContext, eventTrigger, response, videoPlayer, adLoaded, listener, slot);
        }
        return adView;
    }

}
