/*
 * Declares the hook through which the activity component fills in the injected members of an
 * EpicDeepLinkActivity.
 */
package com.solmero.launch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link EpicDeepLinkActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = EpicDeepLinkActivity.class)
@GeneratedEntryPoint
public interface EpicDeepLinkActivity_GeneratedInjector {
  /**
   * Called from Hilt_EpicDeepLinkActivity.inject, which guards it with a flag so it runs once per
   * activity.
   */
  void injectEpicDeepLinkActivity(EpicDeepLinkActivity epicDeepLinkActivity);
}
