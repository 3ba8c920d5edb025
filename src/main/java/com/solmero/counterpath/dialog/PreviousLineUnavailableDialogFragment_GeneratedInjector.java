/*
 * Hilt entry point in the fragment component; the dialog's base class casts its component to this
 * interface and calls the method once to inject the dialog's fields.
 */
package com.solmero.counterpath.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PreviousLineUnavailableDialogFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PreviousLineUnavailableDialogFragment_GeneratedInjector {
  void injectPreviousLineUnavailableDialogFragment(PreviousLineUnavailableDialogFragment previousLineUnavailableDialogFragment);
}
