/*
 * Event carrying an organization token and a phone label that may be null.
 */
package com.solmero.ttandroid.pubsub.event

data class ClickToCallPhoneLabelChanged(val orgToken: String, val phoneLabel: String?)
    : Event
