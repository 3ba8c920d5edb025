/*
 * Request body carrying a collection of member ids under the JSON key members.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EditMembersRequest(@Json(name = "members") val memberIds: Collection<String>)
