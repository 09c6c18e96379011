package com.talvalio.sdk.callback;

/**
 * Results of the channel SDK for the game: 0 login success, 1 login failure, 2 login cancel,
 * 3 pay success, 4 pay failure, 5 pay cancel, 7 logout.
 */
public interface ChannelListener {
    void onResult(int status, String msg, Object data);
}
