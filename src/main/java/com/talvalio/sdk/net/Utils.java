/*
 * Request helpers: signing a query with the game's app key, and reading a stream fully as UTF-8
 * text.
 */
package com.talvalio.sdk.net;

import com.talvalio.sdk.config.Configurationer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /** Appends "&sign=" and the MD5 hex of the params followed by game_appkey. */
    public static String sign(String params) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((params + Configurationer.getInstance().getGame_appkey()).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive and %032x pads it to 32 hex digits, so
            // a digest whose first byte is 0x0a keeps its leading zero.
            return params + "&sign=" + String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String read(InputStream in) throws IOException {
        // try-with-resources closes the caller's stream even when reading fails.
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Stops at -1, the end of the stream.
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
