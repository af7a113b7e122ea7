package com.elvazo.ltsdk.core.by.core.model;

import com.elvazo.ltsdk.core.by.basic.model.BYBaseModel;

import java.util.ArrayList;

/**
 * The downloadable app's details that an ad must show (name, developer, version, permissions,
 * privacy policy, description).
 */
public class LTAdDownloadInfModel extends BYBaseModel {
    public String name;
    public String developer;
    public String appver;
    /** apk size in bytes */
    public long size;
    public String permission_url;
    public ArrayList<String> permissionList;
    public String privacy_url;
    public String desc;
    public String desc_url;
}
