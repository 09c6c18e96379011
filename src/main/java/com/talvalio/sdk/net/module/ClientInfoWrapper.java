/*
 * Builds the User-Agent "package/versionName" once from the first context given and keeps it for
 * HttpClient.
 */
package com.talvalio.sdk.net.module;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's package and version, sent as the User-Agent of each request. */
public class ClientInfoWrapper {
    /**
     * null until init runs.
     */
    private static String userAgent;

    public static void init(Context context) {
        // Later calls keep the first value.
        if (userAgent != null) {
            return;
        }
        String packageName = context.getPackageName();
        try {
            userAgent = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package info cannot be found, only the package name is sent.
            userAgent = packageName;
        }
    }

    public static String getUserAgent() {
        return userAgent;
    }
}
