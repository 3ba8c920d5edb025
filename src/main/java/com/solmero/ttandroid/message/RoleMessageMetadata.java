/*
 * Holds the role id, display name and tag parsed from a role sender data entry; it is created only
 * within this package and has no setters.
 */
package com.solmero.ttandroid.message;

import com.solmero.ttandroid.roles.RoleTag;

public class RoleMessageMetadata {
  private String roleId;
  private String roleDisplayName;
  private RoleTag roleTag;

  RoleMessageMetadata(String roleId, String roleDisplayName, RoleTag roleTag) {
    this.roleId = roleId;
    this.roleDisplayName = roleDisplayName;
    this.roleTag = roleTag;
  }

  public String getRoleDisplayName() {
    return roleDisplayName;
  }

  public String getRoleId() {
    return roleId;
  }

  public RoleTag getRoleTag() {
    return roleTag;
  }
}
