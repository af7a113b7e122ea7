package com.xy.sdk;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class LandingPageChromeClient extends WebChromeClient {
    public final LandingPageActivity activity;

    public LandingPageChromeClient(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (this.activity.progressBar == null) {
            return;
        }
        // Shows the bar again when a new load starts after an earlier load hid it at 100.
        if (newProgress < 100 && this.activity.progressBar.getVisibility() == View.GONE) {
            this.activity.progressBar.setVisibility(View.VISIBLE);
        }
        this.activity.progressBar.setProgress(newProgress);
        // Hidden only after the final setProgress(100).
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Keeps the current title when the page has none or reports one that starts with "http" or
        // "about:blank".
        if (this.activity.titleView == null || TextUtils.isEmpty(title)
                || title.startsWith("http") || title.startsWith("about:blank")) {
            return;
        }
        this.activity.titleView.setText(title);
    }

    @Override
    public void onCloseWindow(WebView window) {
        // A window.close() from the page finishes the activity.
        activity.finish();
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // The helper handles the fullscreen view before the default handling runs.
        this.activity.customViewHelper.showCustomView(view, callback);
        super.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        this.activity.customViewHelper.hideCustomView();
        super.onHideCustomView();
    }
}
