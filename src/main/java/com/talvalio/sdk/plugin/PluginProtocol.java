/*
 * Contract that each channel plugin implements. ChannelSdk creates the plugin by class name, and
 * SdkFunction, ChannelSdkContext and ChannelSdkManager call into it.
 */
package com.talvalio.sdk.plugin;

import android.content.Context;

import com.talvalio.sdk.callback.ExitListener;
import com.talvalio.sdk.callback.RealNameCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** What a channel's plugin does for the channel SDK; the settings name the plugin class. */
public interface PluginProtocol {
    void splashAction(Context context);

    void login(Context context);

    void login(Context context, int status);

    void accountSwitch(Context context);

    void logout();

    /**
     * Called by ChannelSdk.initMainActivity.
     */
    void initActivity(Context context);

    /**
     * Called by ChannelSdk.init right after the plugin is created.
     */
    void initApplication(Context context);

    /**
     * Called by ChannelSdkContext.onDestroy.
     */
    void onDestory(Context context);

    void uploadRole(Map param);

    void passPayInfo(Map param);

    void pay(JSONObject res) throws JSONException;

    /**
     * ChannelSdkManager reads "uid" from it after a successful login; SdkFunction.getLoginData
     * wraps it under "content".
     */
    JSONObject getLoginData();

    HashMap<String, Object> getLoginResult();

    JSONObject getPayData();

    HashMap<String, Object> geyPayResult();

    HashMap<String, Object> getLoginExt();

    HashMap<String, Object> getPayExt();

    void loginDataCallback(JSONObject res);

    boolean isLogined();

    void ownLogined(JSONObject res);

    void verifyRealName(RealNameCallBack callBack);

    void startCustomService();

    /**
     * Called by SdkFunction.exit.
     */
    void onExit(ExitListener exitListener);
}
