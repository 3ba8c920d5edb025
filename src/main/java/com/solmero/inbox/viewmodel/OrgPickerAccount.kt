/*
 * Immutable value grouping one account's username, userId, organizations, login timestamp and
 * isDnd and isHibernated flags.
 */
package com.solmero.inbox.viewmodel

import com.solmero.ttandroid.org.Organization

data class OrgPickerAccount(
    val username: String,
    val userId: String,
    val orgs: List<Organization>,
    val isDnd: Boolean,
    val loginTimestamp: Long,
    val isHibernated: Boolean
)
