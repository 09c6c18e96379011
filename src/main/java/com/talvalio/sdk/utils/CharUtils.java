/*
 * String helpers for building request parameters.
 */
package com.talvalio.sdk.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class CharUtils {

    public static boolean isEmpty(String s) {
        // Whitespace-only text counts as empty.
        return s == null || s.trim().isEmpty();
    }

    /** key=value pairs in key order joined by "&", values URL-encoded; null values are left out. */
    public static String getSortString(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy sorts keys in natural order and leaves the caller's map unchanged; a
        // null key throws NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            try {
                // The separator goes only before later pairs, so a skipped first entry leaves no
                // leading "&"; URLEncoder turns a space into "+" and "&" into "%26".
                sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
