/*
 * Defines parameterless composable lambdas that each call one InboxTeamsComposables element with
 * fixed arguments. They hold and share no state, and every callback they pass does nothing, so the
 * rendered elements never react to input. The team row builds its SearchResult from an inline JSON
 * string and forces a non-null result with !!, so a null parse throws when that lambda runs.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solmero.inbox.fragments.InboxTeamsFragment
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.SearchResult
import org.json.JSONObject

/**
 * Passes every PillOption entry in declaration order, ALL as the second argument, and a no-op
 * callback.
 */
internal val pillOptionsHeaderContent: @Composable () -> Unit = {
    InboxTeamsComposables.PillOptionsHeader(InboxTeamsFragment.PillOption.entries.toList(), InboxTeamsFragment.PillOption.ALL, {})
}

/**
 * Passes 5, an empty RoleTag list and two no-op callbacks.
 */
internal val filterHeaderContent: @Composable () -> Unit = {
    InboxTeamsComposables.FilterHeader(5, emptyList<RoleTag>(), {}, {})
}

// Renders a team row from a sample search result
internal val teamItemContent: @Composable () -> Unit = {
    InboxTeamsComposables.TeamItem(SearchResult.fromJson(JSONObject("{\n" +
            "   \"entity\":{\n" +
            "      \"token\":\"bed85f5d-020f-464c-b2cd-1301c5115973\",\n" +
            "      \"name\":\"111\",\n" +
            "      \"description\":\"\",\n" +
            "      \"can_request_to_join\":false,\n" +
            "      \"num_members\":0,\n" +
            "      \"members\":\"\",\n" +
            "      \"group_token\":\"0a1424f7-d749-4f1d-b003-5a46f9020cdc\",\n" +
            "      \"can_members_leave\":false,\n" +
            "      \"tags\":[\n" +
            "         \n" +
            "      ],\n" +
            "      \"is_tagged\":false\n" +
            "   },\n" +
            "   \"type\":\"solmero:entity:team\",\n" +
            "   \"organization_id\":\"wsG74XyHeykBYDfvsGpYE0Ju\"\n" +
            "}"))!!, true, false, {}, {}, true, true, Modifier.fillMaxWidth())
}
