/*
 * Declares the method Hilt's activity component implements to inject ClinicalAlertDetailsActivity.
 * Hilt_ClinicalAlertDetailsActivity casts its component to this interface and calls it to fill the
 * activity's injected fields.
 */
package com.solmero.clinicalalert.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClinicalAlertDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicalAlertDetailsActivity_GeneratedInjector {
  void injectClinicalAlertDetailsActivity(ClinicalAlertDetailsActivity clinicalAlertDetailsActivity);
}
