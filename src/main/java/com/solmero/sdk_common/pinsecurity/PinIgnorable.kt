/*
 * Exposes one read-only flag, isPinIgnored, for implementers to report.
 */
package com.solmero.sdk_common.pinsecurity

interface PinIgnorable {
    val isPinIgnored: Boolean
}
