/*
 * Resolves the selected login by looking up the stored last-user token in the TT login map. When
 * nothing matches, it picks a login outside hibernation mode, or else any login, and stores that
 * login's userId as the new token.
 */
package com.solmero.sdk_common.data

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

object TTDataSaverExtensions {
    // Prefers a login that is not in hibernation mode, otherwise falls back to the first one.
    private fun firstActiveLogin(logins: Collection<Login>): Login? {
        return logins.firstOrNull {
            !it.accountManager.isHibernationModeOn
        } ?: logins.firstOrNull()
    }

    fun SharedDataSaver.selectedLogin(tt: TT): Login? {
        // Example: with token "u2" and logins {u1, u2}, it returns u2 and writes nothing. With
        // only {u1}, it returns u1 and stores u1's userId.
        return tt.logins.value[this.get(SharedStringKey.LAST_USER_TOKEN)] ?: firstActiveLogin(tt.logins.value.values)?.apply {
            this@selectedLogin.set(SharedStringKey.LAST_USER_TOKEN, this.userId)
        }
    }

    fun SharedDataSaver.selectedLoginFlow(tt: TT): Flow<Login?> {
        // Recomputes whenever the stored token or the login map emits. An empty map yields null
        // and leaves the token untouched.
        return flowOf(SharedStringKey.LAST_USER_TOKEN).combine(tt.logins){ userId, logins ->
            logins[userId] ?: firstActiveLogin(logins.values)?.apply {
                this@selectedLoginFlow.set(SharedStringKey.LAST_USER_TOKEN, this.userId)
            }
        }
    }
}
