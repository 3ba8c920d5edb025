/*
 * Declares the method Hilt's fragment component implements to inject ClinicalAlertDetailsFragment.
 * Hilt_ClinicalAlertDetailsFragment casts its component to this interface and calls it to fill the
 * fragment's fields.
 */
package com.solmero.clinicalalert.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClinicalAlertDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ClinicalAlertDetailsFragment_GeneratedInjector {
  void injectClinicalAlertDetailsFragment(ClinicalAlertDetailsFragment clinicalAlertDetailsFragment);
}
