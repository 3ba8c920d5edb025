/*
 * Holds DEBUG as a compile-time constant set to false.
 */
package com.solmero.feature_flags.config

object BuildVariants {
    const val DEBUG = false
}
