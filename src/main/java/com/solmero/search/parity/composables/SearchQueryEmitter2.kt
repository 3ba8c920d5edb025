/*
 * Suspends to emit the string getSearchStateValue reads from a Compose State into the query flow.
 */
package com.solmero.search.parity.composables

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun SearchQueryEmitter2(flow: MutableStateFlow<String>, state: State<Any>) = flow.emit(getSearchStateValue(state))
