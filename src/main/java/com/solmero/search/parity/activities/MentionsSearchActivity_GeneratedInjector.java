/*
 * Activity-component entry point. Its single method injects a MentionsSearchActivity; a cast of
 * the component to this interface gives access to that method.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MentionsSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MentionsSearchActivity_GeneratedInjector {
    void injectMentionsSearchActivity(MentionsSearchActivity mentionsSearchActivity);
}
