/*
 * Supplies the section header titles for the TC extensions list built in PbxSearchViewModel.
 */
@file:JvmName("PbxSearchViewModelKt")

package com.solmero.search.pbx_search

import com.solmero.network.model.response.pbx.SipAccountMetadata
import com.solmero.search.R

/**
 * Returns a header string for User, Role and Device. Any other type gives null, so no header is
 * inserted for it.
 */
fun targetTypeSectionTitle(targetType: SipAccountMetadata.Type): Int? = when (targetType) {
    SipAccountMetadata.Type.User -> R.string.pbx_section_users
    SipAccountMetadata.Type.Role -> R.string.pbx_section_roles
    SipAccountMetadata.Type.Device -> R.string.pbx_section_devices
    else -> null
}
