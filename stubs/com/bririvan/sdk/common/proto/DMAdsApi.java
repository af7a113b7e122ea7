// Stand-in for the DM ad SDK's protobuf messages (DMAdsApi.RTBAdsResponseInfo.Seat.Ad): the ad's app
// details and icon, built like a protobuf message (newBuilder()...build()).
package com.bririvan.sdk.common.proto;

public final class DMAdsApi {
    private DMAdsApi() {
    }

    public static final class RTBAdsResponseInfo {
        private RTBAdsResponseInfo() {
        }

        public static final class Seat {
            private Seat() {
            }

            public static final class Ad {
                private Material material;
                private String appName = "", appVersion = "", developer = "", appPrivacy = "",
                        appPermission = "", introduction = "", downloadUrl = "";

                private Ad() {
                }

                public static Builder newBuilder() {
                    return new Builder();
                }

                public Material getMaterial() { return material; }
                public String getAppName() { return appName; }
                public String getAppVersion() { return appVersion; }
                public String getDeveloper() { return developer; }
                public String getAppPrivacy() { return appPrivacy; }
                public String getAppPermission() { return appPermission; }
                public String getIntroduction() { return introduction; }
                public String getDownloadUrl() { return downloadUrl; }

                public static final class Material {
                    private final String iconUrl = "";

                    public String getIconUrl() { return iconUrl; }
                }

                public static final class Builder {
                    private final Ad ad = new Ad();

                    public Builder setAppName(String v) { ad.appName = v; return this; }
                    public Builder setAppVersion(String v) { ad.appVersion = v; return this; }
                    public Builder setDeveloper(String v) { ad.developer = v; return this; }
                    public Builder setAppPrivacy(String v) { ad.appPrivacy = v; return this; }
                    public Builder setDownloadUrl(String v) { ad.downloadUrl = v; return this; }

                    public Ad build() { return ad; }
                }
            }
        }
    }
}
