/*
 * Declares the entry point through which the fragment component fills in the injected members of
 * an AttachmentsProfileFragment. Hilt_AttachmentsProfileFragment.inject casts its component to
 * this interface and calls the method.
 */
package com.solmero.profile.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AttachmentsProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AttachmentsProfileFragment_GeneratedInjector {
  void injectAttachmentsProfileFragment(AttachmentsProfileFragment attachmentsProfileFragment);
}
