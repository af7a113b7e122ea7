/*
 * Per-request bidding state: the request parameters, the material data set on success, and an
 * atomic completion flag used by subclasses. generateToken builds a JSON payload from the params
 * and slot, encrypts its string form, and records when it last produced a token; onError, isValid
 * and release are no-op defaults for subclasses to override.
 */
package com.elvazo.ltsdk.ta.core;

import com.elvazo.ltsdk.ta.common.cryptor.StringCryptor;
import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.core.bidding.BiddingTokenBuilder;
import com.elvazo.ltsdk.ta.core.interfaces.IJuTuiMaterialData;
import com.elvazo.ltsdk.ta.core.modle.AdError;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class BiddingSession {

    public final AdRequestParams requestParams;

    public IJuTuiMaterialData materialData;
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public void onError(AdError error) {
    }

    public boolean isValid() {
        return true;
    }

    public void release() {

    }

    public BiddingSession(AdRequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public long lastTokenTime;

    public final String generateToken() {
        String token = null;

        AdRequestParams params = requestParams;
        JuTuiAdSlot slot = requestParams.slot;
        // A missing slot, a null JSON result, or any exception during building or encryption
        // yields null, and lastTokenTime then keeps its previous value.
        if (slot == null) {
            AdLog.error("BiddingTokenGenerator", "generateToken failed: params null");
        } else {
            try {
                JSONObject json = BiddingTokenBuilder.build(params, slot);
                if (json != null) {
                    token = StringCryptor.encrypt(json.toString());
                }
            } catch (Exception e) {
                AdLog.error("BiddingTokenGenerator", "generateToken error");
            }
        }

        if (token != null) {
            lastTokenTime = System.currentTimeMillis();
        }

        return token;
    }
}
