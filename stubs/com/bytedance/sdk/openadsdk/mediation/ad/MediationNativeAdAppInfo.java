// Stand-in for GroMore MediationNativeAdAppInfo: app details of a download ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public class MediationNativeAdAppInfo {
    private String appName;
    private String authorName;
    private String versionName;
    private String privacyAgreement;
    private String permissionsUrl;
    private String functionDescUrl;
    private long packageSizeBytes;
    private Map<String, String> permissionsMap;
    private Map<String, Object> appInfoExtra;

    public String getAppName() { return appName; }

    public void setAppName(String appName) { this.appName = appName; }

    public String getAuthorName() { return authorName; }

    public void setAuthorName(String authorName) { this.authorName = authorName; }

    public String getVersionName() { return versionName; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public String getPrivacyAgreement() { return privacyAgreement; }

    public void setPrivacyAgreement(String privacyAgreement) { this.privacyAgreement = privacyAgreement; }

    public String getPermissionsUrl() { return permissionsUrl; }

    public void setPermissionsUrl(String permissionsUrl) { this.permissionsUrl = permissionsUrl; }

    public void setFunctionDescUrl(String functionDescUrl) { this.functionDescUrl = functionDescUrl; }

    public void setPackageSizeBytes(long packageSizeBytes) { this.packageSizeBytes = packageSizeBytes; }

    public void setPermissionsMap(Map<String, String> permissionsMap) { this.permissionsMap = permissionsMap; }

    public void setAppInfoExtra(Map<String, Object> appInfoExtra) { this.appInfoExtra = appInfoExtra; }
}
