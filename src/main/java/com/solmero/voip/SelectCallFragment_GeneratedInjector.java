/*
 * Entry point in the fragment component that the base fragment's inject() casts to, then calls its
 * one method to fill SelectCallFragment's members.
 */
package com.solmero.voip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectCallFragment_GeneratedInjector {
  void injectSelectCallFragment(SelectCallFragment selectCallFragment);
}
