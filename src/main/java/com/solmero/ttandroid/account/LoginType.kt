/*
 * Models the credentials a login can present, and gives each kind of credential its own
 * Authorization header value. Regular passes the account id and password through
 * AuthorizationUtils under the "XMPP-Simple" scheme. Magic, IDP and QrCode put a scheme word in
 * front of the raw password. Upgrade hands its single token to AuthorizationUtils under "Basic".
 * Every variant overrides toString so its secret is masked in logs, though the generated equals
 * and hashCode still compare it.
 */
package com.solmero.ttandroid.account

import com.solmero.network.common.AuthorizationUtils

internal sealed interface LoginType {

    val accountId: String
    val password: String
    val authorization: String

    data class Regular(
        override val accountId: String,
        override val password: String
    ) : LoginType {
        /**
         * A getter with no backing field, so the header is rebuilt on every read and always
         * reflects the current accountId and password.
         */
        override val authorization: String
            get() = AuthorizationUtils.getBase64AuthHeader(
                AuthorizationUtils.getSimpleAuth(
                    username = accountId,
                    password = password
                ),
                "XMPP-Simple"
            )

        override fun toString(): String {
            return "Regular(accountId=$accountId, password=██)"
        }
    }

    data class Magic(
        override val accountId: String,
        override val password: String
    ) : LoginType {
        override val authorization: String
            get() = "Magic-Token $password"

        override fun toString(): String {
            return "Magic(accountId=$accountId, password=██)"
        }
    }

    data class IDP(
        override val password: String
    ) : LoginType {
        /**
         * IDP logins carry no account id, so callers reading accountId get an empty string rather
         * than null.
         */
        override val accountId: String
            get() = ""

        override val authorization: String
            get() = "bearer $password"

        override fun toString(): String {
            return "IDP(password=██)"
        }
    }

    data class QrCode(
        override val password: String
    ) : LoginType {
        override val accountId: String
            get() = ""

        override val authorization: String
            get() = "QR-CODE $password"

        override fun toString(): String {
            return "QrCode(password=██)"
        }
    }

    data class Upgrade(
        val authToken: String,
    ) : LoginType {
        override val accountId: String
            get() = ""

        override val authorization: String
            get() = AuthorizationUtils.getBase64AuthHeader(authToken, "Basic")

        /**
         * Upgrade keeps its secret in authToken, so password is always empty for this variant.
         */
        override val password: String
            get() = ""

        override fun toString(): String {
            return "Upgrade(authToken=██)"
        }
    }
}
