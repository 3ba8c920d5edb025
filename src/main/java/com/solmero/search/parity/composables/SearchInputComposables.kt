/*
 * Renders a search text field and a top app bar that holds it beside a back button. SearchInput
 * shows text owned by the caller and reports each edit together with a counter it keeps itself.
 * That counter rises when a non-empty query stays unchanged for two seconds or when the field is
 * cleared. SearchToolbar passes its arguments through and also turns on auto-focus when a feature
 * flag is set.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.utils.ui.composable.TextFieldComposables

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

object SearchInputComposables {
    /**
     * The field only shows searchText, so the caller must pass each reported value back in.
     * Otherwise the text never changes and the debounce never sees new input.
     */
    @Composable
    fun SearchInput(
        searchText: String,
        onTextChanged: (String, Int) -> Unit,
        isPatientSearch: Boolean,
        autoFocus: Boolean = false
    ) {
        val testTag = stringResource(id = R.string.search)
        val focusRequester = remember { FocusRequester() }
        var modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)

        // Bumped whenever a non-empty query settles for 2 s or the text is cleared
        val textChangeCountState = remember { mutableIntStateOf(0) }
        // The flow starts empty, so the first debounced value fails the non-empty check below. As
        // a StateFlow it also drops repeated equal values.
        val textSearchFlow = remember { MutableStateFlow(value = "") }

        LaunchedEffect(key1 = searchText, block = {
            textSearchFlow.emit(searchText)
        })

        // Keyed on Unit, so one collector lives for the whole composition. debounce waits for 2000
        // ms of quiet, and collectLatest acts only on the newest settled text. Example: typing
        // "ab" and pausing moves the counter from 0 to 1, so the next edit reports 1.
        LaunchedEffect(key1 = Unit, block = {
            textSearchFlow.debounce(2000)
                .collectLatest { text ->
                    if (text.isNotEmpty()) {
                        textChangeCountState.intValue += 1
                    }
                }
        })
        // The focus requester is attached only when auto-focus is on, which is the only case where
        // requestFocus is called below.
        if (autoFocus) {
            modifier = modifier.focusRequester(focusRequester)
        }
        TextField(
            value = searchText,
            onValueChange = {
                onTextChanged(it, textChangeCountState.intValue)
            },
            modifier = modifier,
            placeholder = {
                if (searchText.isEmpty()) {
                    Text(
                        text = stringResource(
                            id = if (isPatientSearch) {
                                R.string.patient_search_hint
                            } else {
                                R.string.inbox_menu_search
                            }
                        ),
                        color = Color.Gray
                    )
                }
            },
            trailingIcon = {
                if (searchText.isNotEmpty()) {
                    // Postfix ++ hands the callback the current count and bumps it afterwards.
                    // With the counter at 1, clearing reports ("", 1) and leaves it at 2.
                    IconButton(onClick = {
                        onTextChanged(
                            "",
                            textChangeCountState.intValue++
                        )
                    }) {
                        closeIconContent()
                    }
                }
            },
            singleLine = true,
            colors = with(TextFieldComposables) { TextFieldDefaults.transparentColors() }
        )
        // Effects run after composition, so the TextField already carries the focusRequester
        // modifier when focus is requested. The Unit key asks for focus once each time this enters
        // composition.
        if (autoFocus) {
            LaunchedEffect(key1 = Unit) {
                focusRequester.requestFocus()
            }
        }
    }

    @Suppress("LongParameterList")
    @Composable
    fun SearchToolbar(
        searchText: String,
        onBackPressed: () -> Unit,
        onTextChanged: (String, Int) -> Unit,
        isPatientSearch: Boolean = false,
        autoFocus: Boolean = false,
        noResultsOnEmptyQuery: Boolean = with(FeatureFlagExtensions) {
            // The flag is read as a state flow tied to this composable's coroutine scope, so a
            // change to the flag recomposes the toolbar with the new value.
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }.collectAsState().value
    ) {
        TopAppBar(
            title = {
                SearchInput(
                    searchText,
                    onTextChanged,
                    isPatientSearch,
                    autoFocus || noResultsOnEmptyQuery
                )
            },
            modifier = Modifier
                .semantics {
                    // Exposes the test tags, including the search field's, as resource ids for UI
                    // tests that run outside Compose.
                    testTagsAsResourceId = true
                }
                .shadow(
                    elevation = dimensionResource(com.solmero.utils.ui.R.dimen.elevation_top_app_bar)
                ),
            navigationIcon = {
                IconButton(
                    content = { backIconContent() },
                    onClick = onBackPressed,
                )
            }
        )
    }
}
