/*
 * Pairs one search result with its Type; isHeader defaults to false.
 */
package com.solmero.ttandroid.search.parity.model

data class SearchEntityWrapper(val type: Type, val content: NetworkSearchEntity, val isHeader: Boolean = false)
