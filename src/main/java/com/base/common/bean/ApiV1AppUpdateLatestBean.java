package com.base.common.bean;

import com.base.common.base.BaseBean;

public class ApiV1AppUpdateLatestBean extends BaseBean {

    /**
     * Null when the answer carries no data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The latest published version, compared with the version code the request sent.
     */
    public static class Data {
        private boolean hasUpdate;
        private boolean forceUpdate;
        private String versionName;
        private Long versionCode;
        /**
         * Boxed, so a server that sets no minimum leaves it null.
         */
        private Long minSupportedVersionCode;
        private String apkUrl;

        public boolean isHasUpdate() {
            return hasUpdate;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getVersionName() {
            return versionName;
        }

        public Long getVersionCode() {
            return versionCode;
        }

        public Long getMinSupportedVersionCode() {
            return minSupportedVersionCode;
        }

        public String getApkUrl() {
            return apkUrl;
        }
    }
}
