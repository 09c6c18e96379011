/*
 * Reads the asset channel_config.json into one JSON object and serves its fields through typed
 * getters. load also copies the nested "channel" object into a static ChannelConf and sets
 * UrlHome.LOGIN_REPORT. Before load, the getters return empty strings or false and getChannelConf
 * returns null.
 */
package com.talvalio.sdk.config;

import android.content.Context;

import com.talvalio.sdk.constant.UrlHome;
import com.talvalio.sdk.net.Utils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** The channel settings, read from the asset channel_config.json. */
public class Configurationer {
    private static final String FILE = "channel_config.json";
    private static final Configurationer instance = new Configurationer();
    /**
     * Static, unlike conf, so getChannelConf works without the instance; it stays null until load
     * succeeds.
     */
    private static ChannelConf channelConf;
    private JSONObject conf = new JSONObject();

    public static Configurationer getInstance() {
        return instance;
    }

    /** The channel's own settings, the object "channel". */
    public static ChannelConf getChannelConf() {
        return channelConf;
    }

    public void load(Context context) {
        try {
            // Utils.read closes the asset stream.
            conf = new JSONObject(Utils.read(context.getAssets().open(FILE)));
            // Throws when "channel" is absent or not an object; this error and an unreadable file
            // both become IllegalStateException.
            channelConf = new ChannelConf(conf.getJSONObject("channel").toString());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad channel settings " + FILE, e);
        }
        // Runs only after both parses succeed; an absent report_url gives an empty string.
        UrlHome.LOGIN_REPORT = conf.optString("report_url");
    }

    public String getGame_appid() {
        return conf.optString("game_appid");
    }

    public String getGame_appkey() {
        return conf.optString("game_appkey");
    }

    public String getChannel_id() {
        return conf.optString("channel_id");
    }

    public String getSdkchannel() {
        return conf.optString("sdkchannel");
    }

    public String getPackage_id() {
        return conf.optString("package_id");
    }

    /**
     * false when "report" is absent or cannot be read as a boolean.
     */
    public boolean isReport() {
        return conf.optBoolean("report");
    }

    public String getPlugin() {
        return conf.optString("plugin");
    }

    public static class ChannelConf extends JSONObject {
        /**
         * Built from text, so it is a separate copy of the "channel" object.
         */
        ChannelConf(String json) throws JSONException {
            super(json);
        }

        /** Throws JSONException when the key is missing. */
        public Object getValue(String key) throws JSONException {
            return get(key);
        }

        public String getAd_id() {
            return optString("ad_id");
        }
    }
}
