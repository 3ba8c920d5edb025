/*
 * Hilt entry point in the fragment component; the fragment casts its component to this type to
 * have its members injected.
 */
package com.solmero.roles.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RolesCalendarFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RolesCalendarFragment_GeneratedInjector {
  void injectRolesCalendarFragment(RolesCalendarFragment rolesCalendarFragment);
}
