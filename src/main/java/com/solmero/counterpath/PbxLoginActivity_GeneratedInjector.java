/*
 * Entry point in Hilt's ActivityComponent; the base activity casts its component to this and calls
 * injectPbxLoginActivity to fill injected members.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PbxLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PbxLoginActivity_GeneratedInjector {
  void injectPbxLoginActivity(PbxLoginActivity pbxLoginActivity);
}
