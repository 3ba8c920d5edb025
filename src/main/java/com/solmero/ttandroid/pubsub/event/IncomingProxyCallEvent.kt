/*
 * Event wrapping one IncomingProxyCallHandler.CallData as its data, and it compares by value.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.sse.IncomingProxyCallHandler

internal data class IncomingProxyCallEvent(val data: IncomingProxyCallHandler.CallData) : Event
