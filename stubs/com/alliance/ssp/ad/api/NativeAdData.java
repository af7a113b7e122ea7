// Stand-in for the YouTui (Alliance SSP) ad SDK: NativeAdData, one self-render feed ad (texts, and the app's views).
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import L0.AdInteractionListener;

public abstract class NativeAdData {
    public abstract String getTitle();

    public abstract String getDescription();

    public abstract List<String> getImageList();

    public abstract String getEcpm();

    public String getAppName() { return null; }

    public String getPermissionsUrl() { return null; }

    public String getPrivacyAgreement() { return null; }

    public String getVersionName() { return null; }

    public String getAppIntro() { return null; }

    public String getAppPublisher() { return null; }

    /** null: the ad has no video. */
    public NMPlayerView getVideoView(Context context) { return null; }

    public abstract void registerViewForInteraction(Activity activity, ViewGroup container,
                                                    ArrayList<View> clickViews, AdInteractionListener listener);
}
