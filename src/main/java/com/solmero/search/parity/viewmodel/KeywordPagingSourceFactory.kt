/*
 * Builds keyword paging sources that search messages only, all for one fixed query text.
 */
package com.solmero.search.parity.viewmodel

import com.solmero.search.parity.repository.SearchKeywordEntityPagingSource
import com.solmero.ttandroid.search.parity.model.Type

internal class KeywordPagingSourceFactory(
    private val model: InboxSearchViewModel,
    private val searchText: String
) : () -> SearchKeywordEntityPagingSource {

    /**
     * Reads login and orgId from the view model on each call, so every new source uses its current
     * search service.
     */
    override fun invoke(): SearchKeywordEntityPagingSource = SearchKeywordEntityPagingSource(
        searchText,
        setOf(Type.message),
        model.login.httpManager.searchService,
        model.orgId
    )
}
