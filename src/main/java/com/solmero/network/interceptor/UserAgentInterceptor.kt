/*
 * Adds the configured User-Agent to outgoing requests that have none or an empty one, so a value
 * set on a request wins.
 */
package com.solmero.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

public class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // An empty header counts as missing, but addHeader appends, so that request ends up
        // holding both values.
        val newRequest = if (request.header(USER_AGENT).isNullOrEmpty())
            request.newBuilder().addHeader(USER_AGENT, userAgent).build()
        else
            request

        return chain.proceed(newRequest)
    }

    companion object {
        @Deprecated("This is a duplicate value of HttpHeaders.UserAgent", ReplaceWith("HttpHeaders.UserAgent"))
        public const val USER_AGENT: String = "User-Agent"
    }

}
