/*
 * Entry point installed in ActivityComponent; Hilt_ScheduleMessageActivity.inject() casts the
 * activity component to this type and calls it to fill the activity's injected members.
 */
package com.solmero.schedule.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ScheduleMessageActivity.class
)
public interface ScheduleMessageActivity_GeneratedInjector {
  void injectScheduleMessageActivity(ScheduleMessageActivity scheduleMessageActivity);
}
