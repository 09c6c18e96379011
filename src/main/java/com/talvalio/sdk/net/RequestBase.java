/*
 * Plain holder of one request's settings, filled through setters and read by HttpClient; nothing
 * is checked, and unset fields stay null or 0.
 */
package com.talvalio.sdk.net;

/** One request to the channel's server. */
public class RequestBase<T> {
    /**
     * The query string, without the leading "?".
     */
    private String params;
    /**
     * Passed to setRequestMethod, which accepts only HTTP method names.
     */
    private String method;
    private String dataType;
    private String urlString;
    /**
     * Milliseconds for both connect and read; the default 0 waits without limit.
     */
    private int timeOut;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /** Whether a failed request is itself reported; this SDK reports none. */
    public void setReportFailed(boolean reportFailed) {
    }
}
