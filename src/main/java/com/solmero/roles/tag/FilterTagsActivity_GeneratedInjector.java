/*
 * Hilt entry point in the activity component, through which Hilt_FilterTagsActivity.inject fills
 * FilterTagsActivity's injected fields once the activity has a context.
 */
package com.solmero.roles.tag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = FilterTagsActivity.class)
@GeneratedEntryPoint
public interface FilterTagsActivity_GeneratedInjector {
  void injectFilterTagsActivity(FilterTagsActivity filterTagsActivity);
}
