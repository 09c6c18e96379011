package com.talvalio.sdk.net;

/** The answer to one request. */
public interface BaseRequestListener {
    /** A 2xx answer; timestamp is the answer's Date header, content its body. */
    void onSuccess(int statusCode, String timestamp, String content);

    /** Any other answer, or -1 when no answer came. */
    void onFailure(int statusCode, String message);
}
