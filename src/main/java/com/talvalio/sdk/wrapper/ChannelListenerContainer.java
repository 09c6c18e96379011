/*
 * Single holder of the game's ChannelListener: ChannelSdkContext.init sets it, and
 * ChannelSdkManager sends results through onResult.
 */
package com.talvalio.sdk.wrapper;

import com.talvalio.sdk.callback.ChannelListener;

/** Holds the game's listener and hands it each result. */
public class ChannelListenerContainer {
    private static final ChannelListenerContainer instance = new ChannelListenerContainer();
    private ChannelListener listener;

    public static ChannelListenerContainer getInstance() {
        return instance;
    }

    public void setListener(ChannelListener listener) {
        this.listener = listener;
    }

    public void onResult(int status, String msg, Object data) {
        // Results that arrive before a listener is set are dropped.
        if (listener != null) {
            listener.onResult(status, msg, data);
        }
    }
}
