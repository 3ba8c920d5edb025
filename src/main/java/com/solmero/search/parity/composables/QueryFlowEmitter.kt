/*
 * Suspends to emit the string getTextStateValue reads from a Compose State into the shared query
 * flow.
 */
package com.solmero.search.parity.composables

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun QueryFlowEmitter(flow: MutableStateFlow<String>, state: State<Any>) = flow.emit(getTextStateValue(state))
