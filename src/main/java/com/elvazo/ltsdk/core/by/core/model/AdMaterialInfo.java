package com.elvazo.ltsdk.core.by.core.model;

import com.elvazo.ltsdk.core.by.basic.model.BYBaseModel;

/**
 * An ad's material as it is rendered.
 */
public class AdMaterialInfo extends BYBaseModel {
    public LTAdDownloadInfModel downloadInfo;
    public int buttonStyle;
    public int displayMode;
    public String originalUrl;
    /** the download details have been added to the ad's view */
    public boolean sixElementsAdded;
}
