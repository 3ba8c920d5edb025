package com.valtefen.geocoder;

import android.support.annotation.Nullable;

/**
 * Status returned with the response
 */

public enum Status {
    OK,
    ZERO_RESULTS,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    INVALID_REQUEST,
    UNKNOWN_ERROR;

    /**
     * Parses response status.
     *
     * @param src   the source
     * @return {@link Status}
     */
    static Status parseStatus(@Nullable final String src) {
        // Null or empty input maps to UNKNOWN_ERROR rather than throwing.
        if (src == null || src.isEmpty()) {
            return UNKNOWN_ERROR;
        }
        try {
            // Matching is exact and case-sensitive; unrecognized names also give UNKNOWN_ERROR.
            return valueOf(src);
        } catch (final IllegalArgumentException e) {
            return UNKNOWN_ERROR;
        }
    }

}
