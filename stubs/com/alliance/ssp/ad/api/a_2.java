// Stand-in for the YouTui (Alliance SSP) ad SDK: its NativeAdData implementation (internal class a); the placeholder
// self-render ad: title "Ad", shown when the app's container is on screen, clicked on its views.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import L0.AdInteractionListener;
import standin.ad.Placeholder;

public class a_2 extends NativeAdData {
    @Override public String getTitle() { return "Ad"; }

    @Override public String getDescription() { return ""; }

    @Override public List<String> getImageList() { return new ArrayList<>(); }

    @Override public String getEcpm() { return String.valueOf(Placeholder.ECPM); }

    @Override
    public void registerViewForInteraction(Activity activity, ViewGroup container, ArrayList<View> clickViews,
                                           AdInteractionListener listener) {
        List<View> clicks = new ArrayList<>();
        if (clickViews != null) clicks.addAll(clickViews);
        clicks.add(container);
        Placeholder.watch(container, clicks, new Placeholder.Events() {
            @Override public void shown() { listener.onAdExposed(); }

            @Override public void clicked() { listener.onAdClicked(); }

            @Override public void closed() { }
        });
    }
}
