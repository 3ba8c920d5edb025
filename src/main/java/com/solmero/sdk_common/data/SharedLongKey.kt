/*
 * Enumerates long settings such as timestamps, which read as 0 when absent.
 */
package com.solmero.sdk_common.data

enum class SharedLongKey(
    override val keyName: String,
    val defaultValue: Long = 0L,
) : SharedDataKey {
    LAST_PIN_ENTRY_TIMESTAMP("last_pin_entry_timestamp_key"),
    LAST_TIME_CHECKED_DELETE_TEMPORARY_FILES("last_time_checked_delete_temporary_files"),
}
