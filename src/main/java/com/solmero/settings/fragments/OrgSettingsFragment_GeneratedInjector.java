/*
 * Declares the single method through which the fragment component injects an OrgSettingsFragment.
 * Hilt_OrgSettingsFragment.inject() casts the component to this interface to call it.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OrgSettingsFragment.class
)
@GeneratedEntryPoint
public interface OrgSettingsFragment_GeneratedInjector {
  void injectOrgSettingsFragment(OrgSettingsFragment orgSettingsFragment);
}
