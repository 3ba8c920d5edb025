/*
 * Declares the fragment-component entry point that Hilt uses to inject the members of an
 * SMSVerifyFragment when it is handed one.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SMSVerifyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SMSVerifyFragment_GeneratedInjector {
  void injectSMSVerifyFragment(SMSVerifyFragment sMSVerifyFragment);
}
