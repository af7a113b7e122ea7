// Stand-in for the polyunion (Yundong) ad SDK: NativeAdsResponse, one placeholder express feed ad; render reports the
// placeholder view (a ViewGroup holding the placeholder), which reports show, click and close (long press) to the
// action listener.
package com.open.ad.polyunion.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.open.ad.polyunion.bean.CAdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ad.Placeholder;

public class NativeAdsResponse {
    private final ViewGroup view;
    private NativeActionListener listener;

    NativeAdsResponse(Context context) {
        this.view = new FrameLayout(context);
        view.addView(Placeholder.view(context, new Placeholder.Events() {
            @Override public void shown() { if (listener != null) listener.onAdShow(new CAdInfo()); }

            @Override public void clicked() { if (listener != null) listener.onAdClick(); }

            @Override public void closed() { if (listener != null) listener.onAdClose("close"); }
        }, false));
    }

    public interface NativeActionListener {
        void onAdShow(CAdInfo info);

        void onError(String msg);

        void onAdClick();

        void onAdClose(String closeType);

        void onDislikeDialogShow();

        void onExpressRenderSuccess(View view, float width, float height);

        void onExpressRenderFail(String error);

        void onExpressRenderTimeout();

        void onDownloadConfirmDialogDismissed();
    }

    public void setNativeActionListener(NativeActionListener listener) {
        this.listener = listener;
    }

    public boolean isExpressAd() { return true; }

    public void render() {
        Placeholder.answer(() -> {
            if (listener != null) listener.onExpressRenderSuccess(view, -1, -2);
        });
    }

    public ViewGroup getExpressAdView() { return view; }

    /** The express view wires its own events; other views given here report clicks too. */
    public void registerNativeClickableView(ViewGroup container, Context context, View clickView, View closeView) {
        if (clickView != null && clickView != view) {
            clickView.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        }
    }

    public double getPrice() { return Placeholder.ECPM; }

    public String getTitle() { return "Ad"; }

    public String getDesc() { return ""; }

    public String getImageUrl() { return null; }

    public List<String> getImageUrls() { return new ArrayList<>(); }

    public String getAppName() { return null; }

    public String getAppVersion() { return null; }

    public String getPrivacyUrl() { return null; }

    public String getPermissionInfoUrl() { return null; }

    public String getDeveloperName() { return null; }

    public Map<String, String> getPermissionsMap() { return new HashMap<>(); }

    public int getInteractionType() { return 1; }
}
