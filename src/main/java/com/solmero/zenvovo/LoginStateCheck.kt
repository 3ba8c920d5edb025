/*
 * Outcome of checking login state: unknown, unchanged, or changed with a reason.
 */
package com.solmero.zenvovo

sealed interface LoginStateCheck {
    data object Indeterminate : LoginStateCheck
    data object Unchanged : LoginStateCheck
    data class Changed(val reason: String) : LoginStateCheck
}
