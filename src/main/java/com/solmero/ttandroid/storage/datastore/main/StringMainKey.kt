/*
 * String keys; each defaults to null when unset.
 */
package com.solmero.ttandroid.storage.datastore.main

enum class StringMainKey(val defValue: String? = null) {
    APP_PIN, FCM_PUSH_TOKEN;
}
