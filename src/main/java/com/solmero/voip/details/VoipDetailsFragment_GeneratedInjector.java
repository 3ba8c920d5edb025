/*
 * Declares the entry point that Hilt_VoipDetailsFragment casts its component to. Installing it in
 * FragmentComponent lets that component fill the fields of a VoipDetailsFragment.
 */
package com.solmero.voip.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoipDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VoipDetailsFragment_GeneratedInjector {
  void injectVoipDetailsFragment(VoipDetailsFragment voipDetailsFragment);
}
