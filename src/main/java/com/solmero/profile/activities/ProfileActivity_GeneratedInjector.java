/*
 * Hilt entry point installed in the activity component; Hilt_ProfileActivity casts the component
 * to it to inject a ProfileActivity.
 */
package com.solmero.profile.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
