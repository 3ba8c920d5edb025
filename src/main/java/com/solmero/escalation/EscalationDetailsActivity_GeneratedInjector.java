/*
 * Entry point in the activity component that the activity base class uses to ask that component to
 * fill EscalationDetailsActivity's injected members.
 */
package com.solmero.escalation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EscalationDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface EscalationDetailsActivity_GeneratedInjector {
  /**
   * Called once per activity instance from inject() in Hilt_EscalationDetailsActivity, guarded
   * there by its injected flag.
   */
  void injectEscalationDetailsActivity(EscalationDetailsActivity escalationDetailsActivity);
}
