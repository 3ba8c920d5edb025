/*
 * Represents the states Brasario can be in: logged out, anonymous, or logged in with a specific
 * login and user.
 */
package com.solmero.brasario

import com.solmero.ttandroid.User
import com.solmero.ttandroid.login.Login

sealed class BrasarioState {
    data object LoggedOut : BrasarioState()
    data object Anonymous : BrasarioState()
    data class LoggedIn(val login: Login, val user: User) : BrasarioState()
}
