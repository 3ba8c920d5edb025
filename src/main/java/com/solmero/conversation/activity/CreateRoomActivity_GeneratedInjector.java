/*
 * Hilt entry point installed in the activity component; Hilt_CreateRoomActivity casts its
 * component to this interface and calls the method to inject the activity.
 */
package com.solmero.conversation.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateRoomActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateRoomActivity_GeneratedInjector {
  void injectCreateRoomActivity(CreateRoomActivity createRoomActivity);
}
