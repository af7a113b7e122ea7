package com.xy.sdk;

import android.view.View;

/**
 * Click handler that finishes the landing page activity.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final LandingPageActivity activity;

    public CloseClickListener(LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
