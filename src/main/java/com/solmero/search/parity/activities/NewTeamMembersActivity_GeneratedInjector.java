/*
 * Entry point that the activity component implements. Casting the component to this interface
 * reaches the method that injects a NewTeamMembersActivity.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewTeamMembersActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewTeamMembersActivity_GeneratedInjector {
    void injectNewTeamMembersActivity(NewTeamMembersActivity newTeamMembersActivity);
}
