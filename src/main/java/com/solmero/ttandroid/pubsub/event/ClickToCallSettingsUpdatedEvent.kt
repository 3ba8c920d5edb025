/*
 * Event stating whether click-to-call is enabled for the organization named by orgToken.
 */
package com.solmero.ttandroid.pubsub.event

data class ClickToCallSettingsUpdatedEvent(val orgToken: String,
                                           val isClickToCallEnabled: Boolean) : Event
