/*
 * Reads the device's ANDROID_ID once per object, and each call to instance makes a new object.
 */
package com.talvalio.sdk.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    private final String meid;

    private DeviceInfo(Context context) {
        // null when the setting is absent.
        meid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static DeviceInfo instance(Context context) {
        return new DeviceInfo(context);
    }

    /** The device id, Settings.Secure.ANDROID_ID. */
    public String getMeid() {
        return meid;
    }
}
