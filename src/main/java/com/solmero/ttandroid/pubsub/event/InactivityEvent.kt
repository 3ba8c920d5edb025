/*
 * Defines an Event with no properties, so its type alone carries the information.
 */
package com.solmero.ttandroid.pubsub.event

class InactivityEvent() : Event
