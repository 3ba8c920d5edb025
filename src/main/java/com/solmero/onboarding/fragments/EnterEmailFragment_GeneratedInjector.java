/*
 * Declares the Hilt entry point in the fragment component through which an EnterEmailFragment
 * instance receives its injected fields.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EnterEmailFragment.class
)
public interface EnterEmailFragment_GeneratedInjector {
  void injectEnterEmailFragment(EnterEmailFragment enterEmailFragment);
}
