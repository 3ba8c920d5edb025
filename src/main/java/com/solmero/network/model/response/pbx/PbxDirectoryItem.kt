/*
 * Serializable model of one PBX directory entry.
 */
package com.solmero.network.model.response.pbx

import kotlinx.serialization.Serializable

/**
 * Absent optional fields decode as null; id, uuid and phoneNumber are required.
 */
@Serializable
data class PbxDirectoryItem(
    val id: Int,
    val uuid: String,
    val displayName: String? = null,
    val phoneNumber: String,
    val location: String? = null,
    val department: String? = null,
    val title: String? = null
)
