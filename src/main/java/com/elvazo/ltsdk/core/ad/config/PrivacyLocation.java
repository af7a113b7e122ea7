/*
 * Holds the remembered latitude and longitude, both 0.0 until assigned.
 */
package com.elvazo.ltsdk.core.ad.config;

import com.elvazo.ltsdk.core.by.basic.model.BYBaseModel;

public class PrivacyLocation extends BYBaseModel {
    double latitude = 0.0;
    double longitude = 0.0;


    public PrivacyLocation() {

    }
}
