package com.selvenex.basecommon.bean.appversion;

/**
 * The latest app version on the server and where to download it.
 */
public class AppVersionBean {

    /**
     * appVersion   最新版本号 (versionCode)
     * apkUrl       安装包地址
     */
    private int appVersion;
    private String apkUrl;

    public int getAppVersion() {
        return appVersion;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
