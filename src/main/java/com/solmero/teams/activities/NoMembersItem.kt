/*
 * Renders a centred grey message, as a lazy list item, saying that there are no members. The text
 * is resolved through the activity's getString.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.solmero.R

/**
 * Item for rendering message when no members present
 */
internal class NoMembersItem(private val activity: EditCreateTeamActivity) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        renderNoMembers(scope)
    }

    @Composable
    fun renderNoMembers(scope: LazyItemScope) {
        with(activity) {
            // Full width with centred alignment puts the text in the horizontal middle of the
            // list. The 24dp top padding separates it from the item above.
            Text(
                text = getString(R.string.no_members),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                color = Color.Gray,
                textAlign = TextAlign.Center
            )
        }
    }
}
