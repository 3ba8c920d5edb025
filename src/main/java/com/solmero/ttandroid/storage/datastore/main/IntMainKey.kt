/*
 * Integer keys with defaults used when unset; SDK_RESET_REASON falls back to -1.
 */
package com.solmero.ttandroid.storage.datastore.main

enum class IntMainKey(val defValue: Int = 0) {
    SDK_VERSION, SDK_RESET_REASON(-1);
}
