/*
 * Sends one request and reports its outcome to the listener once, as either success or failure,
 * then disconnects.
 */
package com.talvalio.sdk.net;

import com.talvalio.sdk.net.module.ClientInfoWrapper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Does one request with HttpURLConnection, the params as its query (the SDK sends GETs only). */
public class HttpClient {

    public void execute(RequestBase<?> request, BaseRequestListener listener) {
        HttpURLConnection connection = null;
        try {
            // The params are appended as given after "?", so they must already be URL-encoded, as
            // CharUtils.getSortString produces them.
            connection = (HttpURLConnection) new URL(request.getUrlString() + "?" + request.getParams()).openConnection();
            connection.setRequestMethod(request.getMethod());
            // Milliseconds; 0 means waiting without limit.
            connection.setConnectTimeout(request.getTimeOut());
            connection.setReadTimeout(request.getTimeOut());
            connection.setRequestProperty("Content-Type", request.getDataType());
            connection.setRequestProperty("User-Agent", ClientInfoWrapper.getUserAgent());
            // Sends the request; a timeout or network error throws and lands in the catch.
            int code = connection.getResponseCode();
            // Integer division keeps the first digit: 204 gives 2 and succeeds, 302 gives 3 and
            // fails.
            if (code / 100 != 2) {
                listener.onFailure(code, connection.getResponseMessage());
                return;
            }
            // When the Date header is absent, timestamp is null.
            listener.onSuccess(code, connection.getHeaderField("Date"), Utils.read(connection.getInputStream()));
        } catch (IOException e) {
            listener.onFailure(-1, e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
