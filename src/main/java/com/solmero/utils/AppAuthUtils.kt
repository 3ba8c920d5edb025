/*
 * Stand-in for the identity provider settings of single sign-on (AppAuth): the vendor's client
 * registration and endpoints can't be had, so the identity provider is taken to live on the
 * messaging server the app points at (TTEnvironmentPointer), with OpenID discovery at its
 * well-known path, a public client named after the app and no client secret.
 */
package com.solmero.utils

import android.net.Uri
import com.solmero.ttandroid.TTEnvironmentPointer
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues

object AppAuthUtils {
    private const val CLIENT_ID = "com.solmero"
    private const val REDIRECT_URI = "com.solmero:/oauth2redirect"

    /** The server sign-in runs against; debug builds may point at any server. */
    data class Env(val authority: String, val isDebug: Boolean)

    @JvmStatic
    fun getEnv(isDebug: Boolean, authority: String?): Env = Env(authority.orEmpty(), isDebug)

    @JvmStatic
    fun getEnv(authority: String?): Env = getEnv(false, authority)

    private fun baseUrl(env: Env): String = TTEnvironmentPointer.getScheme() + "://" + env.authority

    @JvmStatic
    fun getOpenIdConfigurationUrl(env: Env): String = baseUrl(env) + "/.well-known/openid-configuration"

    @JvmStatic
    fun getChangePasswordUrl(env: Env): String = baseUrl(env) + "/account/password"

    @JvmStatic
    fun getClientId(env: Env): String = CLIENT_ID

    @JvmStatic
    fun getClientSecret(env: Env): String = ""

    /** An authorization-code request for the user, who is offered as the login hint. */
    @JvmStatic
    fun getAuthorizationRequest(
        config: AuthorizationServiceConfiguration,
        username: String,
        clientId: String
    ): AuthorizationRequest =
        AuthorizationRequest.Builder(config, clientId, ResponseTypeValues.CODE, Uri.parse(REDIRECT_URI))
            .setLoginHint(username)
            .setScope("openid profile email")
            .build()

    /** A cancelled sign-in is the user's choice and needs no error message. */
    @JvmStatic
    fun showErrorSnackBar(errorDescription: String?): Boolean =
        errorDescription != AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.errorDescription
}
