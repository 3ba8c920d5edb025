/*
 * Request body naming a location, a command and that command's value, all as plain strings under
 * snake_case keys.
 */
package com.solmero.network.model.request.evideon

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key is absent.
 */
@Serializable
class ExecuteControlCommand(
    @SerialName(value = "location_title")
    val locationTitle: String,
    @SerialName(value = "command_name")
    val commandName: String,
    @SerialName(value = "command_value")
    val commandValue: String
)
