/*
 * An ad view that shows an HTML snippet in an embedded WebView, wiring up two JavaScript bridges
 * and the touch, download and client callbacks at construction. resetInteraction clears the
 * interaction flags and posts loadContent2. loadContent2 swaps preloaded asset and video URLs for
 * cached local paths before loading the page. Pause, resume and reward events reach the page as
 * javascript: URLs that call optional window functions. release tears down the WebView and the
 * playback controller.
 */
package com.xy.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.xy.sdk.cache.ResourceCache;
import com.xy.sdk.slot.AdSlot2;
import com.xy.sdk.utils.ThreadUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class HtmlAdView extends AdView {

    public final JsBridge jsBridge = new JsBridge(this);
    public final AtomicBoolean pendingLoad = new AtomicBoolean(false);
    public final FullScreenHelper fullScreenHelper;
    public AdPlaybackState controller;
    public WebView webView;

    public HtmlAdView(Context context, EventTrigger notifier, Response response, VideoController controller, boolean autoLoad,
                      AdStateForwarder helper, AdSlot2 adSlot) {
        super(context, notifier, response, autoLoad, helper, adSlot);
        // The controller is cast to AdPlaybackState, so callers must pass that subtype or
        // construction throws ClassCastException.
        this.controller = (AdPlaybackState) controller;
        this.webView = new WebView(getContext());
        // The helper wraps the WebView created on the line above, so that WebView must exist
        // first.
        this.fullScreenHelper = new FullScreenHelper(this.webView);

        addView(this.webView);
        addSldView(this);

        setupWebView(getContext());
        // Routes the notifier's reward callback to markRewarded, which sets a flag inside the
        // page.
        notifier.rewardCallback = this::markRewarded;
    }

    @SuppressLint({"SetJavaScriptEnabled", "RtlHardcoded"})
    public final void setupWebView(Context context) {
        // The playback controller receives the WebView and response before any page loads, so its
        // bridge can use them.
        controller.webView = webView;
        webView.addJavascriptInterface(controller.videoJsBridge, AdPlaybackState.JAVASCRIPT_INTERFACE_NAME);
        controller.response = response;

        WebViewManager.init(webView);

        webView.addJavascriptInterface(jsBridge, WebViewManager.JAVASCRIPT_OBJECT_NAME);
        webView.setOnTouchListener(new AdTouchListener(this));

        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Activity activity = getActivity();
            // Uses the hosting Activity for the download click when one is found, and otherwise
            // falls back to the setup context.
            ApkDownloader.onDownloadClick(activity != null ? activity : context, Uri.parse(url), response);
        });

        webView.setWebChromeClient(new AdWebChromeClient(this));
        webView.setWebViewClient(new AdWebViewClient(this));

        // Called last, so the first load starts only after all bridges and clients are attached.
        resetInteraction();
    }

    @Override
    public final void release() {
        // Steps run in order: the helper is detached, the base is released, and the WebView is
        // removed from its parent before it is destroyed. Last, the controller's bridge listener
        // is cleared before the controller is destroyed.
        fullScreenHelper.detach();
        super.release();
        if (webView != null) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            WebViewManager.destroy(webView);
            webView.destroy();
            webView = null;
        }
        if (controller != null) {
            if (controller.videoJsBridge != null) {
                controller.videoJsBridge.listener = null;
            }
            controller.destroy();
            controller = null;
        }
    }

    @Override
    public final WebView getWebView() {
        return webView;
    }

    @Override
    public final void loadContent() {
        onResume();
    }

    @Override
    public final void onPause() {
        // Sends the pause script only when the flag flips from false to true. Repeated calls do
        // nothing until onResume flips the flag back.
        if (visible.compareAndSet(false, true) && webView != null) {
            webView.loadUrl("javascript: if (typeof window.adtalos_pause === 'function') { window.adtalos_pause(); }");
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时主动触发一次滚动变化回调
            onScrollChanged(getScrollX(), getScrollY(), getScrollX(), getScrollY());
        }
        return super.onTouchEvent(event);
    }

    @Override
    public final void onResume() {
        // The mirror of onPause: it acts only while the flag is true. It restarts the WebView and
        // its timers, then calls the page's resume hook.
        if (visible.compareAndSet(true, false) && webView != null) {
            webView.onResume();
            webView.resumeTimers();
            webView.loadUrl("javascript: if (typeof window.adtalos_resume === 'function') { window.adtalos_resume(); }");
        }
    }

    /**
     * Returns the WebView while it exists, and the container itself once release has cleared it.
     */
    public final View getDisplayView() {
        if (webView != null) {
            return webView;
        }
        return this;
    }

    public final void loadContent2() {
        // Skips loading once the view is marked released.
        if (released.get()) {
            return;
        }

        webView.resumeTimers();
        String html = response.getHtmlSnippet();
        String[] preload = response.getPreloads();
        // Each preload URL that the cache maps to a local path is replaced by that path everywhere
        // in the HTML; uncached URLs are left as they are.
        if (preload != null) {
            for (String url : preload) {
                String localUrl = ResourceCache.instance.getLocalPath(url);
                if (localUrl != null) {
                    html = html.replace(url, localUrl);
                }
            }

            // The video URL is checked only inside this branch, so it keeps its original URL when
            // the response has no preload list.
            if (response.hasVideo()) {
                String url = response.getVideoUrl();
                String localUrl = ResourceCache.instance.getLocalPath(url);
                if (localUrl != null) {
                    html = html.replace(url, localUrl);
                }
            }
        }
        webView.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null);
    }

    /**
     * Clears the rendered, click and impression flags and the show time, so the next load is
     * tracked as a fresh display. The load is then posted to the UI thread.
     */
    public final void resetInteraction() {
        interaction.rendered.set(false);
        interaction.clickPending.set(false);
        interaction.impressionReported.set(false);
        interaction.showTime.set(0L);
        ThreadUtils.runOnUIThread(this::loadContent2);
    }

    public final void markRewarded() {
        webView.loadUrl("javascript: window.adtalos_rewarded = true;");
    }

}
