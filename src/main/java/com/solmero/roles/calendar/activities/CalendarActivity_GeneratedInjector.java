/*
 * Entry point installed in ActivityComponent. Hilt_CalendarActivity casts its component to this
 * type and calls injectCalendarActivity once to populate CalendarActivity's injected members.
 */
package com.solmero.roles.calendar.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CalendarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CalendarActivity_GeneratedInjector {
  void injectCalendarActivity(CalendarActivity calendarActivity);
}
