package com.solmero.utils.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState

/**
 * Utility to reduce the code boilerplate when dealing with nullable state
 *
 * Instead of::
 * ```
 * val state = parent.state ?: rememberUpdatedState(someValue)
 * ```
 *
 * Use::
 * ```
 * val state = orStateOf(parent.state, someValue)
 * ```
 */
@Composable
fun <T> orStateOf(state: State<T>?, other: T): State<T> =
    state ?: rememberUpdatedState(other)
