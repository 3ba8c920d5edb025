/*
 * Lists organization roles, each paired with a lowercase string key.
 */
package com.solmero.ttandroid.account

enum class OrganizationRole(val key: String) {
    FEATURE_ROLE_ADMIN("feature_role_admin"),
    ADMIN("admin"),
    TEAM_ADMIN("team_admin");
}
