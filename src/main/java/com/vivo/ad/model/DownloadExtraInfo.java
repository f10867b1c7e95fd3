package com.vivo.ad.model;

/**
 * The extra of a download ad: the tip shown above its button, and what the download does.
 */
public class DownloadExtraInfo extends ExtraInfo {
    private String tips;
    private String type;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
