/*
 * The application HTApplication names in realApplicationName; onCreate just defers to
 * BaseApplication.
 */
package com.tencent.tmgp.longchengjue;

import my.shenghe.common.BaseApplication;

public class MYApplication extends BaseApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
