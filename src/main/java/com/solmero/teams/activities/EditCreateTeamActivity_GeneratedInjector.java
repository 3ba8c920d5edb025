/*
 * Declares the one method that the activity-scoped Hilt component uses to inject an
 * EditCreateTeamActivity. Hilt_EditCreateTeamActivity casts its component to this interface to
 * call it.
 */
package com.solmero.teams.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EditCreateTeamActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EditCreateTeamActivity_GeneratedInjector {
  void injectEditCreateTeamActivity(EditCreateTeamActivity editCreateTeamActivity);
}
