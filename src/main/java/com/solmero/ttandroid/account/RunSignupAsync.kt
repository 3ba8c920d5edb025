package com.solmero.ttandroid.account

import com.solmero.ttandroid.User
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending helper for [SolmeRoAccountManager.signup] that runs the
 * blocking call on [Dispatchers.IO] and surfaces the result through a [GenericActionListener].
 */
suspend inline fun SolmeRoAccountManager.runSignupAsync(
    listener: GenericActionListener<Pair<User, ValidationResponse>, Throwable>,
    username: String,
    password: String
) {
    // Callbacks run on the caller's context. Cancellation and any exception thrown by onResult
    // itself also reach onFail.
    try {
        listener.onResult(
            withContext(Dispatchers.IO) { this@runSignupAsync.signup(username, password) }
        )
    } catch (throwable: Throwable) {
        listener.onFail(throwable)
    }
}
