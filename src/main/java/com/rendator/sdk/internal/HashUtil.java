package com.rendator.sdk.internal;

import java.util.Arrays;

/**
 * Hash codes for objects identified by their owner and a native handle.
 */
public final class HashUtil {

    private HashUtil() {
    }

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
