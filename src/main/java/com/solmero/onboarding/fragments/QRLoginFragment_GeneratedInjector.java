/*
 * Hilt entry point in the fragment component; its single method asks the component to inject
 * dependencies into a QRLoginFragment.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QRLoginFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QRLoginFragment_GeneratedInjector {
  void injectQRLoginFragment(QRLoginFragment qRLoginFragment);
}
