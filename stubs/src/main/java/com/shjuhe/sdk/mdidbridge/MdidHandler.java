package com.shjuhe.sdk.mdidbridge;

/** Stand-in for the device's advertising-id service: this device has none, so the id is empty. */
public class MdidHandler {
    public static String getOaid() {
        return "";
    }
}
