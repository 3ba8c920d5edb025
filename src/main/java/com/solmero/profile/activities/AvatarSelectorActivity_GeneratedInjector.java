/*
 * Hilt entry point installed in the activity component; Hilt_AvatarSelectorActivity casts the
 * component to it to inject an AvatarSelectorActivity.
 */
package com.solmero.profile.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarSelectorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AvatarSelectorActivity_GeneratedInjector {
  void injectAvatarSelectorActivity(AvatarSelectorActivity avatarSelectorActivity);
}
