/*
 * Builds the on-duty banner text from the user's role-assignment groups.
 */
package com.solmero.conversation.ui

import android.content.res.Resources
import com.solmero.R
import com.solmero.ttandroid.Group

object ConversationUiUtils {
  fun getOnDutyBannerText(resources: Resources, roleAssignmentGroups: Set<Group>): String {
    val roleCount = roleAssignmentGroups.size
    val rolesText =
        if (roleCount == 0) {
          // An empty set is rejected; one group shows its display name, and two or more show a
          // count, e.g. three groups format R.string.number_of_roles with 3.
          throw IllegalArgumentException("roleAssignmentGroups should not be empty")
        } else if (roleCount == 1) {
          roleAssignmentGroups.first().displayName
        } else {
          resources.getString(
              /* id = */ R.string.number_of_roles,
              /* ...formatArgs = */ roleAssignmentGroups.size
          )
        }
    return resources.getString(R.string.you_are_on_duty_roles, rolesText)
  }
}
