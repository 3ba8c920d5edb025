/*
 * Event with no payload. As a plain class, each instance is distinct.
 */
package com.solmero.ttandroid.pubsub.event

class OrganizationManagerInitializedEvent : Event
