/*
 * Produces growing retry delays: each next call doubles the previous delay, capped at maximum, and
 * reset restarts from start.
 */
package com.solmero.ttandroid.sse.service

import kotlin.time.Duration

class ExponentialBackoff(
    private val start: Duration,
    private val maximum: Duration,
) {
  @Volatile
  private var current = start

  /**
   * The first call already returns twice start. For example, start 1s and maximum 5s yield 2s, 4s,
   * 5s, 5s.
   */
  fun next(): Duration {
    val nextDuration = (current * 2).coerceAtMost(maximum)
    current = nextDuration
    return nextDuration
  }

  fun reset() {
    current = start
  }
}
