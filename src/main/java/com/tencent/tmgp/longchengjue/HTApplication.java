/*
 * Application entry that sets static values on a_2 and e and installs MultiDex in
 * attachBaseContext. It then passes MYApplication's class name to b_2 and keeps b_2.b()'s result
 * as realApplication. Android calls attachBaseContext before onCreate, so realApplication is set
 * when onCreate initializes ChannelSdk, calls b_2.a() and forwards onCreate to it.
 */
package com.tencent.tmgp.longchengjue;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.webkit.WebSettings;

import com.talvalio.sdk.ChannelSdk;
import com.jw.sdk.TalvaLioApplication;

import my.shenghe.common.b.a_2;
import my.shenghe.common.h.e;
import my.shenghe.common.update.b_2;

public class HTApplication extends TalvaLioApplication {
    Application realApplication;
    public String realApplicationName ="com.tencent.tmgp.longchengjue.MYApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        a_2.a = 15;

        // 分包
        MultiDex.install(this);

        e.a = false;

        b_2.a(this,realApplicationName);
        realApplication = b_2.b();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        ChannelSdk.getInstance().init(this);

        b_2.a();
        if (realApplication != null) {
            realApplication.onCreate();
        }
        WebSettings.getDefaultUserAgent(this);
    }
}
