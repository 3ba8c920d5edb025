/*
 * Event carrying one patientContextId string. As a plain class, it compares by reference.
 */
package com.solmero.ttandroid.pubsub.event

class PatientContextUpdatedEvent(val patientContextId: String) : Event
