package com.solmero.ttandroid.pubsub.event

/**
 * Represents an event that effects a organizations in some way shape or form.
 *
 * For instance: add, update, delete.
 */
interface OrganizationEvent : Event
