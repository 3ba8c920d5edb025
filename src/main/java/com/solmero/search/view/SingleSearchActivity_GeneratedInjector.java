/*
 * Declares the entry point through which the activity component injects a SingleSearchActivity;
 * the base activity casts its component to this type and calls it once.
 */
package com.solmero.search.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SingleSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SingleSearchActivity_GeneratedInjector {
    void injectSingleSearchActivity(SingleSearchActivity singleSearchActivity);
}
