/*
 * Plain holder for the five text values shown on one status card.
 */
package com.solmero.counterpath.model

class CounterPathStatus(
    val line: String,
    val location: String,
    val unitName: String,
    val extension: String,
    val registrationStatus: String
)
