/*
 * Hilt entry point installed in the fragment component; casting that component to this interface
 * lets the fragment's inject() fill in its members.
 */
package com.solmero.roles.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SendingAsRoleDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendingAsRoleDialogFragment_GeneratedInjector {
  void injectSendingAsRoleDialogFragment(SendingAsRoleDialogFragment sendingAsRoleDialogFragment);
}
