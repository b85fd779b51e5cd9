package com.basic.lattercore.util;

import android.util.Base64;

/**
 * Base64 encoding of bytes, without line breaks.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String encrypt(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
