package com.talvalio.sdk.manager;

import com.talvalio.sdk.ChannelSdk;
import com.talvalio.sdk.event.LoginEventHandler;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

/** Turns a plugin's results (1 success, 2 failure, 3 cancel) into the statuses of ChannelListener. */
public class ChannelSdkManager {
    private static final ChannelSdkManager instance = new ChannelSdkManager();

    public static ChannelSdkManager getInstance() {
        return instance;
    }

    /** 1, 2, 3 become 0, 1, 2; a success is first reported to the channel's server. */
    public void onChannelLogined(int code, String msg, Object data) {
        if (code == 1) {
            ChannelSdk sdk = ChannelSdk.getInstance();
            LoginEventHandler.reportActive(sdk.getContext(), sdk.getPlugin().getLoginData().optString("uid"));
        }
        ChannelListenerContainer.getInstance().onResult(code - 1, msg, data);
    }

    /** 1, 2, 3 become 3, 4, 5. */
    public void onChannelPay(int code, String msg, Object data) {
        ChannelListenerContainer.getInstance().onResult(code + 2, msg, data);
    }
}
