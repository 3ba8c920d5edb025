/*
 * Entry point installed in the activity component. Because the component implements it, casting
 * the component exposes the method that injects an InboxSearchActivity's fields.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = InboxSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface InboxSearchActivity_GeneratedInjector {
    void injectInboxSearchActivity(InboxSearchActivity inboxSearchActivity);
}
