/*
 * Runs patient searches and general searches over HTTP, and turns the "reply" object of each JSON
 * body into a SearchResultSet. Each search has a blocking form meant for worker threads and a
 * listener form. The listener form launches on TTKtx.instanceScope, runs the blocking form on
 * Dispatchers.IO and reports back through SearchListener. The blocking forms throw on failure,
 * while the listener forms catch any Throwable and pass it to onError.
 */
package com.solmero.ttandroid.search

import androidx.annotation.WorkerThread
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SolmeRoSearchManager(private val httpManager: HttpManager) {

    @WorkerThread
    fun patientSearch(query: SearchQuery): SearchResultSet {
        val searchResponse = HttpUtils.executeOrThrow(httpManager.miscService.patientSearch(query.request))
        // A null response body fails here with a NullPointerException, which the listener forms
        // deliver to onError.
        val results = searchResponse.body()!!
        return SearchResultSet.fromJson(results.getJSONObject("reply"))
    }

    @WorkerThread
    fun search(query: SearchQuery): SearchResultSet {
        val searchResponse = HttpUtils.executeOrThrow(httpManager.miscService.search(query.request))
        val results = searchResponse.body()!!
        return SearchResultSet.fromJson(results.getJSONObject("reply"))
    }

    fun patientSearch(query: SearchQuery, listener: SearchListener) {
        TTKtx.instanceScope.launch {
            try {
                val resultSet = withContext(Dispatchers.IO) {
                    patientSearch(query)
                }
                // The listener runs back in instanceScope's context, not on the IO pool; if it
                // throws, the catch below also reports that error to onError.
                listener.onSearchResultsReady(resultSet)
            } catch (error: Throwable) {
                listener.onError(error)
            }
        }
    }

    fun search(query: SearchQuery, listener: SearchListener) {
        TTKtx.instanceScope.launch {
            try {
                val resultSet = withContext(Dispatchers.IO) {
                    search(query)
                }
                listener.onSearchResultsReady(resultSet)
            } catch (error: Throwable) {
                listener.onError(error)
            }
        }
    }

    fun close() {
    }

    private fun runAsync(listener: SearchListener, block: () -> SearchResultSet) {
        TTKtx.instanceScope.launch {
            try {
                val resultSet = withContext(Dispatchers.IO) {
                    block()
                }
                listener.onSearchResultsReady(resultSet)
            } catch (error: Throwable) {
                listener.onError(error)
            }
        }
    }

    interface SearchListener {
        fun onError(throwable: Throwable)
        fun onSearchResultsReady(resultSet: SearchResultSet)
    }

}
