/*
 * Event holding a single isHibernated flag, and it compares by value.
 */
package com.solmero.ttandroid.pubsub.event

data class HibernateStatusEvent(val isHibernated: Boolean) : Event
