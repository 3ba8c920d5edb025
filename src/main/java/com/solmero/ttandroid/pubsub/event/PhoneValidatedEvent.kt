/*
 * Event carrying the validated phone number, which is never null.
 */
package com.solmero.ttandroid.pubsub.event

class PhoneValidatedEvent(val phoneNumber: String) : Event
