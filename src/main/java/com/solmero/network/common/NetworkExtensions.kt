/*
 * Extensions on Retrofit calls and responses that turn unsuccessful HTTP responses into an
 * HttpException after either a suspending await or a blocking execute. They also read the server's
 * JSON error message from a failed response.
 */
package com.solmero.network.common

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.awaitResponse
import timber.log.Timber

internal object NetworkExtensions {

  /**
   * Suspends until the call responds and throws an [HttpException] if the response is unsuccessful.
   */
  suspend fun <T> Call<T>.awaitResponseOrThrow(): Response<T> =
    awaitResponse().orThrow()

  fun <T> Response<T>.bodyOrThrow(): T? =
    if (isSuccessful) body() else throw HttpException(this)

  fun <T> Call<T>.executeOrThrow() =
    execute().orThrow()

  /**
   * Returns null only when execute throws; an unsuccessful HTTP response is still returned as
   * non-null.
   */
  fun <T> Call<T>.executeOrNull(): Response<T>? = runCatching(::execute)
    .onFailure { Timber.e(it, "Exception executing request") }
    .getOrNull()

  val Response<*>.serverErrorMessage: String?
    get() {
      var message: String? = null
      if (errorBody() != null) {
        try {
          val body = errorBody()!!.string()
          // Expects a body shaped like {"error":{"message":...}}; a body that is not JSON leaves
          // the result null.
          message = JSONObject(body).optJSONObject("error")
            ?.optString("message")
        } catch (e: JSONException) {
        }
      }
      return message
    }

  fun <T> Response<T>.orThrow(): Response<T> {
    if (!isSuccessful) throw HttpException(this)
    return this
  }
}
