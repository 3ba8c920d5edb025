/*
 * Entry point in the fragment component that the fragment base class uses to ask that component to
 * fill EscalationDetailsFragment's injected members.
 */
package com.solmero.escalation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EscalationDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EscalationDetailsFragment_GeneratedInjector {
  /**
   * Called once per fragment instance from inject() in Hilt_EscalationDetailsFragment, guarded
   * there by its injected flag.
   */
  void injectEscalationDetailsFragment(EscalationDetailsFragment escalationDetailsFragment);
}
