/*
 * Entry point installed in FragmentComponent. Hilt_RoleAutoResponseBottomSheetFragment casts its
 * component to this interface and calls the single method to fill the fragment's injected members.
 */
package com.solmero.roles.autoresponse;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RoleAutoResponseBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RoleAutoResponseBottomSheetFragment_GeneratedInjector {
  void injectRoleAutoResponseBottomSheetFragment(
      RoleAutoResponseBottomSheetFragment roleAutoResponseBottomSheetFragment);
}
