/*
 * Holds an app's display details as plain fields, each with a getter and a setter that does no
 * checking. A String stays null and a number stays 0 until its setter is called.
 */
package com.vivo.ad.model;

/**
 * The app that an app ad offers, as the views show it.
 */
public class AppInfo {
    private String appName;
    private String iconUrl;
    private String desc;
    /**
     * Not clamped to any range; the getter returns it exactly as it was set.
     */
    private float score;
    /**
     * Kept as text rather than a number, so it is returned exactly as the setter received it.
     */
    private String downloadCount;
    private long size;
    private String developer;
    private String versionName;
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    /**
     * The app's size in bytes.
     */
    public long getSize() {
        return size;
    }

    /**
     * Accepts any long, including a negative one, since nothing checks it.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
