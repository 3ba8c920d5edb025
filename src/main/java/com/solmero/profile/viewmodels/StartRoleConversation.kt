/*
 * Starts a conversation with a role, passing the role id twice along with the title.
 */
package com.solmero.profile.viewmodels

internal suspend fun ProfileViewModel.startRoleConversation(
  roleId: String,
  orgId: String,
  title: String
) = tt.roleManager.startConversationWithRole(roleId, orgId, roleId, title)
