/*
 * Renders the lazy list row for one index: the activity draws the participant at that position,
 * and an inset divider follows.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solmero.ttandroid.group.Participant

/**
 * Row for a team member, followed by an indented divider.
 */
internal class ParticipantRow(private val participants: List<Participant>, private val activity: EditCreateTeamActivity) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within participants, because List indexing throws for any
        // out-of-range value.
        val participant = participants[index]
        activity.renderParticipant(participant)
        // The 70dp start padding keeps the divider from reaching the row's leading edge.
        Divider(Modifier.padding(start = 70.dp))
    }
}
