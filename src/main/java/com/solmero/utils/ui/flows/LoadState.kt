/*
 * Models a load as in progress, succeeded with data, or failed with a throwable, and maps a Result
 * onto these states.
 */
package com.solmero.utils.ui.flows

sealed interface LoadState<out T> {
    data object Loading : LoadState<Nothing>

    data class Success<T>(val data: T) : LoadState<T>

    data class Fail(val e: Throwable) : LoadState<Nothing>

    companion object {
        fun <T> Result<T>.toLoadState(): LoadState<T> {
            return if (isFailure) {
                // isFailure guarantees a non-null exception here.
                val exception = exceptionOrNull()!!
                Fail(exception)
            } else {
                Success(getOrThrow())
            }
        }

        @JvmName("loadStateOf")
        fun <T> toLoadState(result: Result<T>): LoadState<T> = result.toLoadState()
    }
}
