/*
 * Event marking a completed roster batch and carrying its highest sort number.
 */
package com.solmero.ttandroid.pubsub.event

data class RosterBatchCompletedEvent(val highestSortNumber: Long) : Event
