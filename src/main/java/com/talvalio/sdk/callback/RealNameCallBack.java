package com.talvalio.sdk.callback;

/** Answer of a channel's real-name check. */
public interface RealNameCallBack {
}
