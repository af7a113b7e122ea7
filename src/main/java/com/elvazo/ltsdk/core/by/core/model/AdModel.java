package com.elvazo.ltsdk.core.by.core.model;

import com.elvazo.ltsdk.core.by.basic.model.BYBaseModel;

import java.util.List;

/**
 * One ad as the BeiYe server sends it; what AriaDownloadService needs to download its app.
 */
public class AdModel extends BYBaseModel {
    /** landing url */
    public String url;
    /** apk url */
    public String downloadUrl;
    public LTAdDownloadInfModel downloadInfo;
    /** ask the user before downloading */
    public boolean confirmBeforeDownload;
    /** the user has confirmed the download */
    public boolean downloadConfirmed;
    public boolean reportEnabled;
    public boolean reportInstall;
    public List<String> downloadTrackUrls;
    public List<String> downloadedTrackUrls;
    public List<String> trackUrls;
}
