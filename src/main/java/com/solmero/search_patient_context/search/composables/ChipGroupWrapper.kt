/*
 * Bundles a value of any type with a title, optional test tag and badge count.
 */
package com.solmero.search_patient_context.search.composables

data class ChipGroupWrapper<T>(
    val obj: T,
    val title: String,
    val testTag: String? = null,
    val badgeCount: Int = 0,
)
