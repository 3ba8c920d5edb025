/*
 * Keys for user preferences; Settings lists QUICK_REPLIES as string-valued.
 */
package com.solmero.ttandroid.settings

enum class UserPreference {
    QUICK_REPLIES
}
