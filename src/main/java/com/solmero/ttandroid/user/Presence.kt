/*
 * The two presence states. PresenceStatus.presence holds one of them, or null.
 */
package com.solmero.ttandroid.user

enum class Presence {
    online,
    offline
}
