/*
 * Activity-component entry point that the intent-redirect activity's base class casts its
 * component to, so it can inject that activity's fields.
 */
package com.solmero.clicktocall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntentRedirectActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface IntentRedirectActivity_GeneratedInjector {
  void injectIntentRedirectActivity(IntentRedirectActivity intentRedirectActivity);
}
