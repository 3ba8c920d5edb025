/*
 * Renders the members section header inside the activity's ThemedContent. The header shows the
 * current member count and an icon, and tapping it calls launchMultiSearch. Reading members.value
 * during composition makes the header recompose when the set changes.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.solmero.R
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.compose.ui.ColumnHeader

/**
 * Item for rendering team members header
 */
internal class MembersHeaderItem(private val activity: EditCreateTeamActivity, private val members: State<Set<Participant>>) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        renderMembersHeaderItem(scope)
    }

    @Composable
    fun renderMembersHeaderItem(scope: LazyItemScope) {
        with(activity) {
            ThemedContent {
                // This local shadows the field, so the rest of the block works on the current set
                // snapshot.
                val members = members.value

                // Outside edit state, the icon is Edit when members exist and Add when the set is
                // empty. In edit state it is always Edit, so edit state with zero members still
                // shows Edit.
                val icon = if (!viewModel.isEditState) {
                    if (members.isNotEmpty()) Icons.Rounded.Edit else Icons.Rounded.Add
                } else {
                    Icons.Rounded.Edit
                }

                ColumnHeader(
                    getString(R.string.conversation_details_members_header, members.size),
                    icon,
                    { launchMultiSearch() }
                )
            }
        }
    }
}
