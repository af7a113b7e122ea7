// Stand-in for the LTMBZL (AIBIAI) ad network SDK: app info of a download ad.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter;

public interface NativeADAppMiitInfo {
    String getAppName();

    String getPrivacyUrl();

    String getPermissionsUrl();

    String getDescriptionUrl();

    String getDeveloperName();

    String getAppVersion();

    long getAppPackageSize();
}
