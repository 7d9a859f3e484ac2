package com.lansanix.parkingmanage.bean;

public class VersionBean extends BaseResponse {

    private AppVersion appVersion;

    public AppVersion getAppVersion() {
        return appVersion;
    }

    /**
     * Versions are dotted text such as "1.0.2"; downloadUrl is where the APK of maxAppVersion is.
     */
    public static class AppVersion {

        private String minAppVersion;
        private String maxAppVersion;
        private String downloadUrl;

        public String getMinAppVersion() {
            return minAppVersion;
        }

        public String getMaxAppVersion() {
            return maxAppVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
