/*
 * Looks up a role's set and gives an empty set for a null or missing role.
 */
package com.solmero.profile.viewmodels

internal fun rolesForRole(roles: Map<String, Set<String>>, role: String?) =
    roles[role] ?: emptySet()
