/*
 * Double-valued flags, each carrying whether release builds allow it, a fallback value and its
 * acceptable range; every entry falls back to 1.0 within 0.0..1.0.
 */
package com.solmero.feature_flags

import kotlin.ranges.ClosedFloatingPointRange

enum class DoubleFeature(val allowedInRelease: Boolean, val fallback: Double, val acceptableRange: ClosedFloatingPointRange<Double>) {
    SENTRY_CRASH_SAMPLE_RATE(true, 1.0, 0.0..1.0),
    SENTRY_ERROR_SAMPLE_RATE(true, 1.0, 0.0..1.0),
    SENTRY_TRACE_SAMPLE_RATE(true, 1.0, 0.0..1.0),
    SENTRY_PROFILE_SAMPLE_RATE(true, 1.0, 0.0..1.0),
}
