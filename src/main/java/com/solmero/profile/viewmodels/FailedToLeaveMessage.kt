/*
 * Returns a lambda that, when invoked, formats the failed-to-leave string with the team's display
 * name.
 */
package com.solmero.profile.viewmodels

import com.solmero.R
import com.solmero.ttandroid.team.Team

internal fun ProfileViewModel.failedToLeaveMessage(team: Team) = {
  app.getString(R.string.failed_to_leave_string, team.displayName)
}
