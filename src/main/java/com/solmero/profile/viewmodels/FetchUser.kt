package com.solmero.profile.viewmodels

/**
 * Get the user information for the specified [id]
 */
internal suspend fun ProfileViewModel.fetchUser(orgId: String, id: String) = tt.userManager.getUserSync(orgId = orgId, userToken = id)
