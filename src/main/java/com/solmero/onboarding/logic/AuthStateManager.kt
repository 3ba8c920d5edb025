/*
 * Persists one AppAuth AuthState as JSON under a single key in a private SharedPreferences store;
 * reads deserialize it back and return null when nothing has been stored.
 */
package com.solmero.onboarding.logic

import android.content.Context

import com.solmero.application.SolmeRoApplication

import net.openid.appauth.AuthState

import kotlin.jvm.JvmStatic

object AuthStateManager {

    private const val STORE_NAME = "AuthState"
    private const val AUTH_STATE_KEY = "authStateJson"

    @JvmStatic fun readAuthState(): AuthState? {
        val authPrefs = SolmeRoApplication.app.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
        val stateJson = authPrefs.getString(AUTH_STATE_KEY, null)
        return if (stateJson != null) AuthState.jsonDeserialize(stateJson) else null
    }

    @JvmStatic fun writeAuthState(state: AuthState?) {
        val authPrefs = SolmeRoApplication.app.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
        val editor = authPrefs.edit()
        // A null state puts a null string, which SharedPreferences treats as removing the key, so
        // a later read returns null.
        editor.putString(AUTH_STATE_KEY, state?.jsonSerializeString())
        editor.apply()
    }
}
