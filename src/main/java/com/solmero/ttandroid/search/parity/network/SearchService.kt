/*
 * Declares Retrofit POST calls that send a SearchRequest body and suspend until a Reply arrives.
 * Three methods post to the same /v8/search path and differ only in the type the response body is
 * decoded into. patientSearch targets the patient search path instead.
 */
package com.solmero.ttandroid.search.parity.network

import com.solmero.network.model.response.Reply
import com.solmero.ttandroid.search.parity.model.SearchKeywordResponse
import com.solmero.ttandroid.search.parity.model.SearchRequest
import com.solmero.ttandroid.search.parity.model.SearchResponse
import com.solmero.ttandroid.search.parity.model.SearchSeeAllMessagesResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface SearchService {
    @POST("/v8/search")
    suspend fun search(@Body searchRequest: SearchRequest): Reply<SearchResponse>

    @POST("/v8/patient/search")
    suspend fun patientSearch(@Body searchRequest: SearchRequest): Reply<SearchResponse>

    /**
     * This should be removed when we full move it to the phase 2
     * */
    @Deprecated("This should be removed when we full move it to the phase 2")
    @POST("/v8/search")
    suspend fun searchKeyword(@Body searchRequest: SearchRequest): Reply<SearchKeywordResponse>

    /**
     * Uses the same path and request type as search, but the reply is decoded as
     * SearchSeeAllMessagesResponse.
     */
    @POST("/v8/search")
    suspend fun searchSeeAllMessages(@Body searchRequest: SearchRequest): Reply<SearchSeeAllMessagesResponse>

    companion object {
        const val SEARCH_PAGE_SIZE = 20
    }
}
