/*
 * Data class event wrapping one updated team and compared by value.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.team.Team

data class TeamUpdatedEvent(val team: Team) : Event
