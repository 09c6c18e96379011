package com.xiaomi.gamecenter.sdk;

/** Stand-in: the store SDK's exit dialog answer. */
public interface OnExitListner {
    void onExit(int code);
}
