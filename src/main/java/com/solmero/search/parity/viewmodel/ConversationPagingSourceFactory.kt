/*
 * Builds paging sources for one query text that search messages, groups, distribution lists,
 * individuals, public groups and teams, and ask for the results grouped as conversations.
 */
package com.solmero.search.parity.viewmodel

import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.ttandroid.search.parity.model.ResultFormat
import com.solmero.ttandroid.search.parity.model.Type

internal class ConversationPagingSourceFactory(
    private val model: InboxSearchViewModel,
    private val searchText: String
) : () -> SearchEntityPagingSource {

    /**
     * Makes a fresh source on every invoke, because Pager cannot reuse a source once it is
     * invalidated; the type set and result format are fixed here.
     */
    override fun invoke(): SearchEntityPagingSource = SearchEntityPagingSource(
        searchText,
        setOf(
            Type.message,
            Type.group,
            Type.distribution_list,
            Type.individual,
            Type.public_group,
            Type.team
        ),
        model.login.httpManager.searchService,
        model.orgId,
        results = ResultFormat.conversations
    )
}
