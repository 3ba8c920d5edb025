/*
 * Adds the current authorization value as an Authorization header to requests that lack one, and
 * leaves requests that already carry one unchanged.
 */
package com.solmero.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

public class AuthorizationInterceptor(public var authorization: String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()
        // A local copy lets the null check smart-cast and ensures the value checked is the value
        // added.
        val auth = authorization
        val newRequest = if (request.header("Authorization").isNullOrEmpty() &&
            !auth.isNullOrEmpty()
        )
            request.newBuilder().addHeader("Authorization", auth).build()
        else
            request

        return chain.proceed(newRequest)
    }

}
