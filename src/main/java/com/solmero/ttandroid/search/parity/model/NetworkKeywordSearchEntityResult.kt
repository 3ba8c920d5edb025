/*
 * Contract for a keyword search result that exposes its type, organization id and message values.
 */
package com.solmero.ttandroid.search.parity.model

interface NetworkKeywordSearchEntityResult<out T: NetworkKeywordSearchResult> {
    val type: Type
    val orgId: String
    val values: NetworkSearchMessageContainer
}
