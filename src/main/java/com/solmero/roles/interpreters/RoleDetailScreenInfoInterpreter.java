/*
 * Packs an assignee search result into a Bundle under string keys for id, display name, avatar URL
 * and department. The three public constants let readers of the Bundle look up the first three
 * values; the department key exists only as a literal here.
 */
package com.solmero.roles.interpreters;

import android.os.Bundle;

import com.solmero.ttandroid.search.ReturnField2;
import com.solmero.ttandroid.search.SearchResultEntity;

public class RoleDetailScreenInfoInterpreter {
  public static final String ROLE_OWNER_ID = "role.owner.id.key";
  public static final String ROLE_OWNER_DISPLAY_NAME = "role.owner.key";
  public static final String ROLE_OWNER_AVATAR_URL = "role.owner.avatar.url.key";

  public static Bundle sendAssignResults(final SearchResultEntity assignee) {
    final Bundle result = new Bundle();
    result.putString(ROLE_OWNER_ID, assignee.getId());
    result.putString(ROLE_OWNER_DISPLAY_NAME, assignee.getDisplayName());
    result.putString(ROLE_OWNER_AVATAR_URL, assignee.getAvatarUrl());
    // The department is read from the result's return fields and cast to String; a null passes
    // through, but a value of another type throws ClassCastException.
    result.putString("role.owner.department.key",
        (String) assignee.getReturnField(ReturnField2.DEPARTMENT));
    return result;
  }
}
