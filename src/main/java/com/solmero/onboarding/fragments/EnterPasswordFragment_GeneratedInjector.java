/*
 * Declares the Hilt fragment-component entry point that Hilt_EnterPasswordFragment.inject casts
 * its component to, so it can fill an EnterPasswordFragment's injected fields.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EnterPasswordFragment.class
)
@GeneratedEntryPoint
public interface EnterPasswordFragment_GeneratedInjector {
  void injectEnterPasswordFragment(EnterPasswordFragment enterPasswordFragment);
}
