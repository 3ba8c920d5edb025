/*
 * Builds a team row for search results and sends search analytics. TeamItem derives the
 * description and a member-count subtitle, then hands them to the shared SearchItem row with a
 * TeamAvatar. trackSearchEvent buckets large values before sending them.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam

object SearchPageComposables {

    @Composable
    fun TeamItem(
        team: NetworkSearchTeam,
        subtitle: String? = null,
        onItemSelected: () -> Unit,
        selected: Boolean,
        orgId: String,
        openProfile: (teamId: String?, networkTeamId: String?, networkOrgId: String?, orgName: String?) -> Unit
    ) {
        // The first tag's name, if any, is shown as the row's description
        val description = team.tags?.firstOrNull()?.tagName
        val context = LocalContext.current
        // memberCount is passed twice: once to pick the plural form, once as the format argument.
        // For example, 1 picks the singular form.
        val subTitle = "${context.resources.getString(R.string.team)}  -  ${
            context.resources.getQuantityString(
                R.plurals.plural_members, team.memberCount, team.memberCount
            )
        }"
        // remember keeps one interaction source across recompositions, so the avatar's interaction
        // state is not reset on every redraw.
        val interactionSource = remember { MutableInteractionSource() }
        SearchItemComposables.SearchItem(
            displayName = team.displayName,
            description = description,
            subTitle = subTitle,
            subtitle = subtitle,
            selected = selected,
            onItemSelected = onItemSelected,
            avatar = {
                TeamAvatar(team, interactionSource, openProfile, orgId)
            })
    }

    fun trackSearchEvent(searchLocation: SearchLocation, action: String, searchTime: Long, refinements: Int?) {
        // Times of 120 or more are sent as the string "121+", so SearchTime may be a Long or a
        // String. For example, 30 sends 30 and 200 sends "121+".
        Analytics.track(
            "CCP Android | Inbox | Search - Execute Search", mapOf(
                "SearchLocation" to searchLocation.value,
                "ActionResult" to action,
                "SearchTime" to if (searchTime < 120) searchTime else "121+",
                "Refinements" to if (refinements == null) {
                    // Null refinements are reported as 0, not omitted.
                    0
                } else {
                    // For example, 12 sends 12 and 75 sends "50+".
                    if (refinements >= 50) {
                        "50+"
                    } else {
                        refinements
                    }
                }
            )
        )
    }
}
