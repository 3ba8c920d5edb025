/*
 * Entry point that FragmentComponent exposes, so Hilt_InfoProfileFragment can cast its component
 * to it and fill InfoProfileFragment's injected members in one call.
 */
package com.solmero.profile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InfoProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InfoProfileFragment_GeneratedInjector {
  void injectInfoProfileFragment(InfoProfileFragment infoProfileFragment);
}
