/*
 * Declares the entry point, installed in Hilt's fragment component, that
 * Hilt_CreatePasswordFragment.inject casts its component to in order to fill a
 * CreatePasswordFragment's injected fields.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CreatePasswordFragment.class
)
@GeneratedEntryPoint
public interface CreatePasswordFragment_GeneratedInjector {
  void injectCreatePasswordFragment(CreatePasswordFragment createPasswordFragment);
}
