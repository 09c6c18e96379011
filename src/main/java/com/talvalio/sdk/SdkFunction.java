package com.talvalio.sdk;

import android.app.Activity;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.config.Configurationer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The game's calls into the channel SDK, each handed to the plugin. */
public class SdkFunction {

    public static void login(Activity activity) {
        ChannelSdk.getInstance().getPlugin().login(activity);
    }

    public static void logout() {
        ChannelSdk.getInstance().getPlugin().logout();
    }

    /** Whether the channel shows its own exit dialog. */
    public static boolean isChannelExit() {
        return Configurationer.getChannelConf().optBoolean("channel_exit");
    }

    public static void exit(ExitListener listener) {
        ChannelSdk.getInstance().getPlugin().onExit(listener);
    }

    public static void pay(JSONObject data) throws JSONException {
        ChannelSdk.getInstance().getPlugin().pay(data);
    }

    public static void uploadRole(Map param) {
        ChannelSdk.getInstance().getPlugin().uploadRole(param);
    }

    /** "content" holds the plugin's login data. */
    public static HashMap<String, Object> getLoginData() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("content", ChannelSdk.getInstance().getPlugin().getLoginData());
        return result;
    }
}
