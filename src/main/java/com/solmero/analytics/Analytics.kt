/*
 * Forwards named events with optional properties to BrasarioPX as custom events.
 */
package com.solmero.analytics

import com.brasario.px.mobile.BrasarioPX

object Analytics {

    fun track(eventName: String, properties: Map<String, Any?>? = null) {
        BrasarioPX.with().custom(eventName, properties)
    }

}
