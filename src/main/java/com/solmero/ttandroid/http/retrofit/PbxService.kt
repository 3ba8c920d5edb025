/*
 * Issues a GET to a per-call URL that overrides Retrofit's base URL, adding caller-supplied query
 * parameters and headers, and returns the raw body.
 */
package com.solmero.ttandroid.http.retrofit

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PbxService {

    @GET
    fun provision(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Call<ResponseBody>

}
