/*
 * Static hooks that the main activity calls from its lifecycle methods. init stores the game's
 * listener, which ChannelSdkManager's results reach, and onDestroy passes on to the plugin. Every
 * other method here has an empty body.
 */
package com.talvalio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talvalio.sdk.callback.ChannelListener;
import com.talvalio.sdk.wrapper.ChannelListenerContainer;

/**
 * The main activity's events for the channel SDK. The plugin protocol has a counterpart only for
 * onDestroy; the other events have nothing to forward to.
 */
public class ChannelSdkContext {

    /**
     * Replaces any earlier listener; the activity argument is not used.
     */
    public static void init(Activity activity, ChannelListener listener) {
        ChannelListenerContainer.getInstance().setListener(listener);
    }

    public static void onDestroy(Activity activity) {
        // Needs ChannelSdk.init to have run, since getPlugin returns null before it and this call
        // would then throw NullPointerException.
        ChannelSdk.getInstance().getPlugin().onDestory(activity);
    }

    /**
     * From here on the methods do nothing, so calling them in any order has no effect.
     */
    public static void dispatchTouchEvent(Activity activity, MotionEvent ev) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public static void startActivity(Activity activity, Intent intent) {
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
