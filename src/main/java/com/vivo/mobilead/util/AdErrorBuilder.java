package com.vivo.mobilead.util;

/**
 * The result of one load: success, or an error code and message, and the network it came from.
 */
public class AdErrorBuilder {
    private String errorMsg;
    private int errorCode;
    private boolean success;
    private int source;

    public AdErrorBuilder setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public AdErrorBuilder setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public AdErrorBuilder setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public AdErrorBuilder setSource(int source) {
        this.source = source;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getSource() {
        return source;
    }
}
