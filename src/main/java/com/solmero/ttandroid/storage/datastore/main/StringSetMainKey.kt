/*
 * String-set keys, read as null when nothing is stored.
 */
package com.solmero.ttandroid.storage.datastore.main

/**
 * Used to group together keys that are uniquely typed.
 */
enum class StringSetMainKey(val defValue: Set<String>? = null) {
    LOGINS;
}
