/*
 * Activity-component entry point. Hilt_SeeAllKeywordSearchActivity.inject casts the component to
 * this type and calls its method, passing itself as the activity.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SeeAllKeywordSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SeeAllKeywordSearchActivity_GeneratedInjector {
    void injectSeeAllKeywordSearchActivity(SeeAllKeywordSearchActivity view);
}
