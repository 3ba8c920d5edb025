/*
 * Shared shape of a search result: its Type and its list of wrapped entities.
 */
package com.solmero.ttandroid.search.parity.model

interface NetworkSearchEntityResult<T : NetworkSearchEntity> {
    val entities: List<SearchResultEntityContainer<T>>
    val type: Type
}
