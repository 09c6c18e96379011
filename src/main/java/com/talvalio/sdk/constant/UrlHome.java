package com.talvalio.sdk.constant;

/** The channel server's addresses; Configurationer sets them from the settings. */
public class UrlHome {
    public static String LOGIN_REPORT;
}
