/*
 * Entry point in Hilt's ActivityComponent; the base activity casts its component to this and calls
 * injectPbxDialActivity to fill injected members.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PbxDialActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PbxDialActivity_GeneratedInjector {
  void injectPbxDialActivity(PbxDialActivity pbxDialActivity);
}
