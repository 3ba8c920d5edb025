/*
 * Entry point installed in Hilt's fragment component; Hilt_AlertsAndDataFragment casts its
 * component to this type and calls the method to fill the fragment's members.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AlertsAndDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AlertsAndDataFragment_GeneratedInjector {
  void injectAlertsAndDataFragment(AlertsAndDataFragment alertsAndDataFragment);
}
