/*
 * Declares the entry point the fragment component uses to fill in the injected members of a
 * GroupsProfileFragment. Hilt_GroupsProfileFragment.inject casts its component to this interface
 * to reach it.
 */
package com.solmero.profile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GroupsProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupsProfileFragment_GeneratedInjector {
  void injectGroupsProfileFragment(GroupsProfileFragment groupsProfileFragment);
}
