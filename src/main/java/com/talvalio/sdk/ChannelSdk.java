/*
 * Keeps one SDK instance that loads the channel settings, creates by reflection the plugin class
 * they name, starts it and hands it to callers. init must run first, because getPlugin and
 * getContext return null before it.
 */
package com.talvalio.sdk;

import android.app.Activity;
import android.content.Context;

import com.talvalio.sdk.config.Configurationer;
import com.talvalio.sdk.plugin.PluginProtocol;

/** The channel SDK: reads the settings and runs the channel's plugin that they name. */
public class ChannelSdk {
    private static final String SDK_VERSION = "1.0.0";
    private static final ChannelSdk instance = new ChannelSdk();
    private Context context;
    private PluginProtocol plugin;

    public static ChannelSdk getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Stores the application context, not the caller's.
        this.context = context.getApplicationContext();
        Configurationer.getInstance().load(context);
        String name = Configurationer.getInstance().getPlugin();
        try {
            // Needs a public no-argument constructor; a missing class, an empty name or a class
            // that is not a PluginProtocol all end in IllegalStateException.
            plugin = (PluginProtocol) Class.forName(name).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create plugin " + name, e);
        }
        plugin.initApplication(context);
    }

    public void initMainActivity(Activity activity) {
        plugin.initActivity(activity);
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public Context getContext() {
        return context;
    }

    public PluginProtocol getPlugin() {
        return plugin;
    }
}
