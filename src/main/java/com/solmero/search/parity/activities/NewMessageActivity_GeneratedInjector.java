/*
 * Entry point on the activity component. A cast of the component to this type reaches the method
 * that injects a NewMessageActivity's dependencies.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewMessageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewMessageActivity_GeneratedInjector {
    void injectNewMessageActivity(NewMessageActivity newMessageActivity);
}
