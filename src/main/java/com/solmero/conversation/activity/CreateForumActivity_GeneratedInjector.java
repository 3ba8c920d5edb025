/*
 * Entry point in the activity component; Hilt_CreateForumActivity casts its component to this type
 * to inject CreateForumActivity's fields.
 */
package com.solmero.conversation.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateForumActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateForumActivity_GeneratedInjector {
  void injectCreateForumActivity(CreateForumActivity createForumActivity);
}
