package com.sylelio.api.http;

import java.util.Vector;

/**
 * Decides when a failed request is tried again.
 */
public interface FailStrategy {
    /**
     * @param attemptHistory the attempts made so far, the failed one included
     * @return seconds to wait before the next attempt, or -1 to give up
     */
    long retry(Vector attemptHistory);
}
