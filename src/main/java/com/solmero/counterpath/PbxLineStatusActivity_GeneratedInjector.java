/*
 * Entry point in Hilt's ActivityComponent; Hilt_PbxLineStatusActivity casts its component to it
 * and calls injectPbxLineStatusActivity to fill the activity's members.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PbxLineStatusActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PbxLineStatusActivity_GeneratedInjector {
  void injectPbxLineStatusActivity(PbxLineStatusActivity pbxLineStatusActivity);
}
