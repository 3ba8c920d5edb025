/*
 * Renders a design-time preview of a search screen inside MaterialTheme: a toolbar with a query
 * already filled in sits above a scrolling column of search result rows. Every callback is an
 * empty lambda, so the preview shows only layout and how each combination of optional row fields
 * is drawn. The outer column holds the toolbar and the inner column. Only the inner column
 * scrolls, so the toolbar stays in place while the rows move.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SearchDefaultPreview() {
    // Remembered so the scroll position survives recomposition; it is handed to the inner column's
    // verticalScroll below.
    val scrollState = rememberScrollState()
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar is outside the scrolling column, so it does not scroll away with the
            // rows. onQueryChanged takes two arguments, and both are ignored here; the final
            // boolean is passed by position.
            SearchInputComposables.SearchToolbar("Robin", onBackPress = { }, onQueryChanged = { _, _ -> }, false)

            // fillMaxHeight together with verticalScroll lets the rows run past the screen height
            // and be scrolled in interactive preview mode.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first three rows are identical on-duty rows with shouldHideEmptyIcon true,
                // so they show how repeated rows stack and space out.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}
                // From here on every row passes shouldHideEmptyIcon false. Each row varies
                // metaData, message and highlightTerm to cover a different mix of optional fields.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    shouldHideEmptyIcon = false
                ) {}

                // This row has the same fields as the one above plus highlightTerm, so any
                // difference between the two comes from the highlight alone.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                // This row keeps highlightTerm "me" but changes metaData from "Meta data" to "Data
                // Me", which moves those letters to the end and capitalises them, for comparison
                // with the row above.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Data Me",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                // Repeats the title, metaData and message combination used earlier, so the same
                // content also appears at the bottom of the scrolled list.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    shouldHideEmptyIcon = false
                ) {}
            }
        }
    }
}
