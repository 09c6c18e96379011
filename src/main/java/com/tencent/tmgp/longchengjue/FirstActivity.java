/*
 * EnterGame stores this package name in a_2.f, then passes this activity, MainActivity.class and a
 * fixed string to the object from update.a_2.a().
 */
package com.tencent.tmgp.longchengjue;

import my.shenghe.common.b.a_2;
import my.shenghe.common.xieyi.FirstActivityBase;

public class FirstActivity extends FirstActivityBase {
    @Override
    public void EnterGame(){
        a_2.f = "com.tencent.tmgp.longchengjue";
        my.shenghe.common.update.a_2.a().a(this, MainActivity.class,"yinghe_xiaomi");
    }
}
