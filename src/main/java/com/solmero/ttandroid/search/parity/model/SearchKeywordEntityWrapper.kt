/*
 * Pairs a keyword search result container with its Type.
 */
package com.solmero.ttandroid.search.parity.model

data class SearchKeywordEntityWrapper(val type: Type, val container: NetworkKeywordSearchEntityResult<*>)
