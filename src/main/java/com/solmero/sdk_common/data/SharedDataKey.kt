/*
 * Common contract for every setting key: the preference name it is stored under.
 */
package com.solmero.sdk_common.data

interface SharedDataKey {
    val keyName: String
}
