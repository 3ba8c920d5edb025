/*
 * Request body listing the user ids to look up, annotated for both Moshi and kotlinx.serialization
 * so either one emits "users" and "render_metadata". The count limit is only declared through
 * @Size, and the constructor itself does not check it.
 */
package com.solmero.network.model.request.user

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encapsulates a request for multiple set of user information.
 *
 * @param userIds list of `user_id`s for which to get user info, up to [MAX_USERS] count.
 * @param renderMetadata defaults to true.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class GetUsersRequest(
  @Size(
    max = MAX_USERS.toLong()
  ) @Json(name = "users")
  @SerialName("users")
  public val userIds: Collection<String>,
  @Json(name = "render_metadata")
  @SerialName("render_metadata")
  public val renderMetadata: Boolean = true
) {
  public companion object {
    public const val MAX_USERS: Int = 20
  }
}
