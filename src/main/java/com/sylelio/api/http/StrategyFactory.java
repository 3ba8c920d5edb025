/*
 * Supplies FailStrategy instances that turn the size of a command's attempt history into a retry
 * delay in seconds, or -1 to stop retrying.
 */
package com.sylelio.api.http;

import java.util.Vector;

/**
 * Factory for the retry strategies used when a request fails.
 *
 */

public class StrategyFactory {

    public static FailStrategy defaultStrategy() {
        return new FailStrategy() {
            public long retry(Vector attemptHistory) {
                // History sizes 1 to 4 give 4, 8, 16 and 32 seconds; size 5 stops.
                return attemptHistory.size() == 5 ? -1 : exp(2, attemptHistory.size());
            }
        };
    }

    /**
     * Returns base raised to cap + 1, e.g. exp(2, 3) = 16.
     */
    private static long exp(int base, int cap) {
        long ret = base;
        for (int i=0; i<cap; i++)
            ret *= base;
        return ret;
    }

    public static FailStrategy retryOnceStrategy() {
        return new FailStrategy() {
            public long retry(Vector attemptHistory) {
                // Retries once, after 2 seconds, when exactly one attempt is recorded; otherwise
                // gives up.
                return attemptHistory.size() == 1 ? 2 : -1;
            }
        };
    }
}
