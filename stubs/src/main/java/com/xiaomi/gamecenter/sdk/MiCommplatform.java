package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.entry.MiReportOrder;

/**
 * Stand-in for the store's game SDK (sign-in and billing, not rebuilt). It answers at once with what
 * its fields hold, and keeps what it was given for a run to read.
 */
public class MiCommplatform {
    public static final int LOGIN_FAILED = -102;
    public static final int PAY_FAILED = -18003;
    public static final int EXIT_CANCEL = 10002;
    private static final MiCommplatform instance = new MiCommplatform();

    public int loginCode = LOGIN_FAILED;
    public MiAccountInfo account;
    public int exitCode = EXIT_CANCEL;
    /** The answer to the next pay only; then pays are unpaid again. */
    public int paidNext = PAY_FAILED;
    public Activity agreed;
    public MiBuyInfo lastBuyInfo;
    public MiReportOrder lastReportOrder;

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void setAccount(String uid, String session) {
        account = new MiAccountInfo(uid, session);
        loginCode = 0;
    }

    public void onUserAgreed(Activity activity) {
        agreed = activity;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        listener.finishLoginProcess(loginCode, loginCode == 0 ? account : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo info, OnPayProcessListener listener) {
        lastBuyInfo = info;
        int code = paidNext;
        paidNext = PAY_FAILED;
        listener.finishPayProcess(code);
    }

    public void miReportOrder(MiReportOrder order) {
        lastReportOrder = order;
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        listener.onExit(exitCode);
    }
}
