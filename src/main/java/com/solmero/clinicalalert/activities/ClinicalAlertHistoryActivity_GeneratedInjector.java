/*
 * Hilt entry point installed in the activity component; Hilt_ClinicalAlertHistoryActivity casts
 * its component to this interface and calls the method to fill in the activity's injected fields.
 */
package com.solmero.clinicalalert.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ClinicalAlertHistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ClinicalAlertHistoryActivity_GeneratedInjector {
  void injectClinicalAlertHistoryActivity(ClinicalAlertHistoryActivity clinicalAlertHistoryActivity);
}
