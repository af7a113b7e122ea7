// Stand-in for GroMore's custom-network loader base: GroMore creates the adapter by class name,
// calls load, and hears back through callLoadSuccess/callLoadFail and the call* events (on the main thread).
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;
import com.bytedance.sdk.openadsdk.standin.Mediator;

import java.util.Map;

public abstract class MediationCustomBaseLoader {
    private AdnEvents events;
    private MediationCustomServiceConfig serviceConfig;
    private boolean expressRender = true;

    /** Set by the mediation layer before load. */
    public void attach(AdnEvents events, MediationCustomServiceConfig config, boolean expressRender) {
        this.events = events;
        this.serviceConfig = config;
        this.expressRender = expressRender;
    }

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config);

    public int getBiddingType() {
        return serviceConfig == null ? 0 : serviceConfig.getBiddingType();
    }

    /** Server bidding: the ad markup from the mediation config entry ("adm"), or null. */
    public String getAdm() {
        if (serviceConfig == null || serviceConfig.getCustomAdapterJson() == null) return null;
        try {
            String adm = new org.json.JSONObject(serviceConfig.getCustomAdapterJson()).optString("adm", "");
            return adm.isEmpty() ? null : adm;
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** Server bidding: extra data from the mediation config entry ("extra"), or null. */
    public Object getExtraDataNoParse() {
        if (serviceConfig == null || serviceConfig.getCustomAdapterJson() == null) return null;
        try {
            return new org.json.JSONObject(serviceConfig.getCustomAdapterJson()).opt("extra");
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    public boolean isExpressRender() {
        return expressRender;
    }

    public boolean isNativeAd() {
        return !expressRender;
    }

    public void callLoadSuccess() {
        callLoadSuccess(-1d);
    }

    public void callLoadSuccess(double price) {
        Mediator.onMain(() -> { if (events != null) events.onLoadSuccess(price); });
    }

    public void callLoadFail(int code, String msg) {
        Mediator.onMain(() -> { if (events != null) events.onLoadFail(code, msg); });
    }

    protected void event(String name, Object arg) {
        Mediator.onMain(() -> { if (events != null) events.onEvent(name, arg); });
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public void onDestroy() {
    }
}
