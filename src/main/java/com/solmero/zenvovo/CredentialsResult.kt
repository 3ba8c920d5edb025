/*
 * Outcome of fetching credentials: a username and password pair, or a reason they are
 * indeterminate or unavailable.
 */
package com.solmero.zenvovo

sealed interface CredentialsResult {
    data class Success(val username: String, val password: String) : CredentialsResult
    data class Indeterminate(val reason: String) : CredentialsResult
    data class Unavailable(val reason: String) : CredentialsResult
}
