/*
 * Carries the contact fields sent in a lookup request, each mapped by @Json to a snake_case key;
 * the adapter requires display_name, and the other four may be null.
 */
package com.solmero.ttandroid.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ContactLookupRequest(
        @Json(name = "display_name")
        val displayName: String,
        @Json(name = "first_name")
        val firstName: String?,
        @Json(name = "phone_number")
        val phoneNumber: String?,
        @Json(name = "email_address")
        val emailAddress: String?,
        @Json(name = "last_name")
        val lastName: String?,
)
