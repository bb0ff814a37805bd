/*
 * Holds one app upgrade offer: the new version string, the update description and the download
 * URL, each a nullable string with no validation.
 */
package com.calletor.solaiot.bean.account;

/**
 * APP版本升级信息
 */
public class AppUpgradeBean {

    /**
     * 新版本号
     */
    private String version;

    /**
     * 更新内容
     */
    private String des;

    /**
     * 安装包下载地址
     */
    private String url;

    public String getVersion() {
        return version;
    }

    public String getDes() {
        return des;
    }

    public String getUrl() {
        return url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
