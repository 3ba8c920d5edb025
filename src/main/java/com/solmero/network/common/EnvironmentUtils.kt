/*
 * Maps the main API base URL to its related metrics, TC and web hosts, and decides whether it
 * points at a debug environment. Named environments are matched by exact URL equality, and
 * numbered env hosts by two patterns whose captured character is spliced into the derived host.
 * Each mapper checks its cases in order, so anything unmatched falls back to the production host.
 */
package com.solmero.network.common

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

object EnvironmentUtils {
    val URL_PROD = "https://api.chatbackend.example/".toHttpUrl()
    val URL_UAT = "https://uat-devapi.chatbackend.example/".toHttpUrl()
    val URL_UAT_TEMP = "https://uat-temp-api.chatbackend.example/".toHttpUrl()
    private val webUrl = "https://web.securechat.example/".toHttpUrl()
    private val webUatUrl = "https://web.uat.securechat.example/".toHttpUrl()
    val URL_LT = "https://lt-devapi.chattesting.example/".toHttpUrl()
    val URL_LT2 = "https://lt2-devapi.chattesting.example/".toHttpUrl()
    val URL_LT2_TEMP = "https://lt2-temp-api.chattesting.example/".toHttpUrl()
    val URL_DEV = "https://dev-devapi.chatbackend.example/".toHttpUrl()
    val URL_STAG = "https://stag-devapi-cloud01.chatbackend.example/".toHttpUrl()
    /**
     * The group captures exactly one non-whitespace character after env, for example 7 from an
     * env7 host, so a two-character suffix such as env12 does not match.
     */
    val REGEX_ENV = "https://env(\\S)-devapi.chattesting.example/".toRegex()
    val REGEX_ENV_TEMP = "https://env(\\S)-temp-api.chattesting.example/".toRegex()

    fun getMetricsUrl(mainBaseUrl: HttpUrl): HttpUrl {
        return when {
            // Only UAT has its own console; LT, LT2, DEV, STAG and production all fall through to
            // the same else host.
            mainBaseUrl == URL_UAT || mainBaseUrl == URL_UAT_TEMP -> "https://uat-console.chatbackend.example".toHttpUrl()
            // containsMatchIn also accepts a base URL with a trailing path. find repeats the match
            // to pull out the character and tries the temp pattern only when the plain one finds
            // nothing.
            REGEX_ENV.containsMatchIn(mainBaseUrl.toString()) || REGEX_ENV_TEMP.containsMatchIn(mainBaseUrl.toString()) -> {
                val env = (REGEX_ENV.find(mainBaseUrl.toString())?.groupValues?.get(1)
                    ?: REGEX_ENV_TEMP.find(mainBaseUrl.toString())?.groupValues?.get(1))
                "https://env$env-console.chattesting.example".toHttpUrl()
            }

            else -> "https://home.chatcompany.example".toHttpUrl()
        }
    }

    fun getTcUrl(mainBaseUrl: HttpUrl): HttpUrl {
        return when {
            mainBaseUrl == URL_UAT || mainBaseUrl == URL_UAT_TEMP -> "https://api.uat.securechat.example".toHttpUrl()
            mainBaseUrl == URL_LT -> "https://api.lt.securechat.example".toHttpUrl()
            mainBaseUrl == URL_LT2 || mainBaseUrl == URL_LT2_TEMP -> "https://api.lt2.securechat.example".toHttpUrl()
            mainBaseUrl == URL_DEV -> "https://api.dev.securechat.example".toHttpUrl()
            mainBaseUrl == URL_STAG -> "https://api.stag.securechat.example".toHttpUrl()

            // Checked before the env*-devapi patterns below.
            mainBaseUrl == "https://api-partner.chatbackend.example/".toHttpUrl() ||
                    mainBaseUrl == "https://api.partner.securechat.example/".toHttpUrl() -> "https://api.partner.securechat.example/".toHttpUrl()
            REGEX_ENV.containsMatchIn(mainBaseUrl.toString()) || REGEX_ENV_TEMP.containsMatchIn(mainBaseUrl.toString()) -> {
                val env = (REGEX_ENV.find(mainBaseUrl.toString())?.groupValues?.get(1)
                    ?: REGEX_ENV_TEMP.find(mainBaseUrl.toString())?.groupValues?.get(1))
                "https://api.env$env.securechat.example".toHttpUrl()
            }

            else -> "https://api.securechat.example".toHttpUrl()
        }
    }

    fun getWebUrl(httpUrl: HttpUrl): HttpUrl {
        return when {
            httpUrl == URL_UAT || httpUrl == URL_UAT_TEMP -> webUatUrl
            // Unlike the other mappers, this uses matches, which needs the whole URL string to fit
            // the pattern. An env base URL with any path after the slash therefore falls back to
            // the production web host. The !! holds because matches has just succeeded.
            REGEX_ENV.matches(httpUrl.toString()) -> {
                val env = REGEX_ENV.find(httpUrl.toString())!!.groupValues[1]
                "https://web.env$env.securechat.example/".toHttpUrl()
            }
            REGEX_ENV_TEMP.matches(httpUrl.toString()) -> {
                val env = REGEX_ENV_TEMP.find(httpUrl.toString())!!.groupValues[1]
                "https://web.env$env.securechat.example/".toHttpUrl()
            }
            else -> webUrl
        }
    }

    /**
     * Because of exact equality, production, the partner URLs and any named URL with an extra path
     * all count as non-debug.
     */
    fun isDebugEnv(httpUrl: HttpUrl): Boolean {
        return httpUrl == URL_UAT ||
                httpUrl == URL_UAT_TEMP ||
                httpUrl == URL_LT ||
                httpUrl == URL_LT2 ||
                httpUrl == URL_LT2_TEMP ||
                httpUrl == URL_DEV ||
                httpUrl == URL_STAG ||
                REGEX_ENV.matches(httpUrl.toString()) ||
                REGEX_ENV_TEMP.matches(httpUrl.toString())
    }
}
