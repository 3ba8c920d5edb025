/*
 * Marker interface with no members, used as the bound for keyword search entity results.
 */
package com.solmero.ttandroid.search.parity.model

interface NetworkKeywordSearchResult
