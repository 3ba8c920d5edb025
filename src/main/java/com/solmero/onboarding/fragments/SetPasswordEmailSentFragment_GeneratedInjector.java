/*
 * Hilt entry point installed in the fragment component; the component calls its single method to
 * inject dependencies into a SetPasswordEmailSentFragment instance.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetPasswordEmailSentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetPasswordEmailSentFragment_GeneratedInjector {
  void injectSetPasswordEmailSentFragment(
      SetPasswordEmailSentFragment setPasswordEmailSentFragment);
}
