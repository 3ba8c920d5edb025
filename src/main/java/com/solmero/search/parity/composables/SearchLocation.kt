/*
 * Each search location carries a fixed lowercase string in value.
 */
package com.solmero.search.parity.composables

enum class SearchLocation(val value: String) {
    INBOX_SEARCH("inbox search"),
    DIRECTORY("directory"),
    COMPOSE("compose")
}
