/*
 * Wraps a failed network call as an exception carrying a numeric status and the server's own error
 * text. It can be built from a plain message, a JSON error object or a Retrofit error response.
 * The stack trace is never captured.
 */
package com.solmero.ttandroid.exceptions

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import java.io.IOException

class TTNetworkException : TTException {
    val status: Int
    val serverErrorMessage: String?

    constructor(errorMessage: String?) : super(errorMessage) {
        status = UNKNOWN_ERROR
        serverErrorMessage = null
    }

    constructor(errorMessage: String?, status: Int) : super(errorMessage) {
        this.status = status
        serverErrorMessage = null
    }

    constructor(responseError: JSONObject?) : super(responseError?.toString() ?: NO_NETWORK_TT_EXCEPTION_MESSAGE) {
        // A null object means nothing came back, so NO_RESPONSE is used; otherwise a missing
        // status_code falls back to UNKNOWN_ERROR (520).
        status = if (responseError != null) responseError.optInt("status_code", UNKNOWN_ERROR) else NO_RESPONSE
        // Reads error_message.error.message; any missing level yields null.
        serverErrorMessage = responseError?.optJSONObject("error_message")
            ?.optJSONObject("error")
            ?.optString("message", null)
    }

    @Throws(IOException::class)
    constructor(responseError: Response<*>) : super(responseError.message() ?: NO_NETWORK_TT_EXCEPTION_MESSAGE) {
        status = responseError.code()
        val errorBody = responseError.errorBody()
        // Here the body is expected to hold error.message at its top level; a body that is not
        // JSON gives a null server message. Reading the body consumes it and may throw
        // IOException.
        serverErrorMessage = errorBody?.let { errorString ->
            try {
                val obj = JSONObject(errorString.string())
                obj.optJSONObject("error")?.optString("message")
            } catch (e: JSONException) {
                null
            }
        }
    }

    @Synchronized
    override fun fillInStackTrace(): Throwable = this

    /**
     * Never null: a missing message reads as an empty string.
     */
    override val message: String
        get() = super.message ?: ""

    override fun toString(): String {
        return super.toString() + ", Network statusCode: " + status
    }

    companion object {
        const val UNKNOWN_ERROR = 520
        const val NO_NETWORK_TT_EXCEPTION_MESSAGE = "Error - no response"

        // Status used when no response JSON was available.
        const val NO_RESPONSE = -444
    }
}
