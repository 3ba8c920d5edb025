/*
 * Builds a design-time preview of the selections input. A state list holding one
 * SearchEntityWrapper for each kind of search entity is passed to
 * SelectionsInputComposables.SearchSelections, along with a prefix label, a placeholder and a
 * query. Each wrapper pairs a Type value with its matching NetworkSearch model class. All
 * callbacks are empty, so only the rendering of the selection entries is exercised. The JvmName
 * annotation fixes the JVM class name generated for this file's top-level functions as
 * SelectionsInputComposablesKt.
 */
@file:JvmName("SelectionsInputComposablesKt")

package com.solmero.search.parity.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.tooling.preview.Preview

import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type

/**
 * Uses default preview settings, with no background and no system UI, unlike the search page
 * preview.
 */
@Preview()
@Composable
fun SelectionsPreview() {
    // remember keeps the same list instance across recompositions. Because it is a
    // mutableStateListOf, adding or removing entries would make the composables that read it
    // recompose.
    val selections = remember {
        // There are seven entries: a team, a role, two individuals, a group, a distribution list
        // and a public group. Distribution_list is paired with NetworkSearchBroadcast and
        // public_group with NetworkSearchForum. The two individual entries differ only in
        // imageUrl, one set and one null, so both the image and the no-image cases appear.
        // Nullable fields such as orgName, subject and backgroundColor are left null to show rows
        // without that data.
        mutableStateListOf(
            SearchEntityWrapper(
                type = Type.team,
                entity = NetworkSearchTeam(
                    id = "",
                    imageUrl = "",
                    convId = "",
                    name = "Team Name",
                    numUsers = 20,
                    userIds = arrayListOf()
                )
            ),
            SearchEntityWrapper(
                type = Type.role,
                entity = NetworkSearchRole(
                    id = "",
                    imageUrl = "",
                    name = "Role Name",
                    orgName = null
                )
            ),
            SearchEntityWrapper(
                type = Type.individual,
                entity = NetworkSearchIndividual(
                    id = "",
                    "",
                    name = "Robin Hale",
                    title = "Software Engineer",
                    team = "Engineering",
                    imageUrl = "https://assets.example/avatar/v1/sample/3.jpg",
                    isOnline = false,
                    backgroundIcon = "",
                    backgroundColor = "",
                    custom = ""
                )
            ),
            SearchEntityWrapper(
                type = Type.individual,
                entity = NetworkSearchIndividual(
                    id = "",
                    "",
                    name = "Robin Hale",
                    title = "Software Engineer",
                    team = "Engineering",
                    imageUrl = null,
                    isOnline = false,
                    backgroundIcon = "",
                    backgroundColor = "",
                    custom = ""
                )
            ),
            SearchEntityWrapper(
                type = Type.group,
                entity = NetworkSearchGroup(
                    id = "",
                    iconUrl = "",
                    title = "Group Name",
                    subject = null,
                    updatedAt = "Hello!",
                    unreadAlerts = 4,
                    members = setOf("1"),
                    backgroundColor = null
                )
            ),
            SearchEntityWrapper(
               type = Type.distribution_list,
                entity = NetworkSearchBroadcast(
                    id = "",
                    imageUrl = "",
                    name = "Broadcast",
                    recipientsLength = 20
                )
            ),
            SearchEntityWrapper(
                type = Type.public_group,
                entity = NetworkSearchForum(
                    id = "",
                    convId = "",
                    name = "Forum",
                    imageUrl = null,
                    participantCount = 20,
                    isBannerHidden = true,
                    hasReadRights = true,
                    updatedAt = "Hello!",
                    members = setOf("1")
                )
            )
        )
    }
    // The whole state list is passed as selections. This onQueryChanged takes a single argument,
    // unlike the two-argument toolbar callback. The trailing empty lambda fills the last
    // parameter.
    SelectionsInputComposables.SearchSelections(
        queryField = "To:",
        placeHolder = "Search",
        selections = selections,
        onQueryChanged = {},
        query = "Robin",
    ) { }
}
