/*
 * Two presence states, whose lower-case constant names are the JSON strings Moshi matches.
 */
package com.solmero.network.model.response.misc

enum class Presence {
    online,
    offline,
}
