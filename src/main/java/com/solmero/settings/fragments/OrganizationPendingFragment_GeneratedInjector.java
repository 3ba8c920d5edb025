/*
 * Entry point installed in FragmentComponent whose one method injects an
 * OrganizationPendingFragment. Hilt_OrganizationPendingFragment.inject() reaches it by casting the
 * component to this type.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OrganizationPendingFragment.class
)
@GeneratedEntryPoint
public interface OrganizationPendingFragment_GeneratedInjector {
  void injectOrganizationPendingFragment(OrganizationPendingFragment organizationPendingFragment);
}
