package com.xiaomi.gamecenter.sdk;

/** Stand-in: the store SDK's pay answer. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
