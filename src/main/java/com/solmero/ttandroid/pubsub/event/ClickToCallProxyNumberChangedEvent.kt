/*
 * Event carrying an organization token and a proxy number that may be null.
 */
package com.solmero.ttandroid.pubsub.event

data class ClickToCallProxyNumberChangedEvent(val orgToken: String, val proxyNumber: String?): Event
