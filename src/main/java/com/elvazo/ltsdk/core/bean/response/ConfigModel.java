package com.elvazo.ltsdk.core.bean.response;

/**
 * The config one load works with: the media site of the requested ad id.
 */
public final class ConfigModel {
    private final Config.MediaSiteBean mediaSiteBean;

    public ConfigModel(Config.MediaSiteBean mediaSiteBean) {
        this.mediaSiteBean = mediaSiteBean;
    }

    public Config.MediaSiteBean getMediaSiteBean() {
        return mediaSiteBean;
    }
}
