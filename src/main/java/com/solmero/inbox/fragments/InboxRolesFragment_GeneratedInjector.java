/*
 * Hilt entry point in the fragment component; Hilt_InboxRolesFragment casts its component to this
 * interface to inject InboxRolesFragment.
 */
package com.solmero.inbox.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InboxRolesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InboxRolesFragment_GeneratedInjector {
  void injectInboxRolesFragment(InboxRolesFragment inboxRolesFragment);
}
