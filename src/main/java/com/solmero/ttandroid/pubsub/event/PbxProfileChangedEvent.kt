/*
 * Event carrying new sound and alert values; either may be null.
 */
package com.solmero.ttandroid.pubsub.event

class PbxProfileChangedEvent(val sound: String?, val alert: String?) : Event
