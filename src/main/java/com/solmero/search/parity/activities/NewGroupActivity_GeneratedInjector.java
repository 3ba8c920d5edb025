/*
 * Installed in ActivityComponent, so the component implements this interface, and its method fills
 * the injected fields of a NewGroupActivity.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewGroupActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewGroupActivity_GeneratedInjector {
    void injectNewGroupActivity(NewGroupActivity newGroupActivity);
}
