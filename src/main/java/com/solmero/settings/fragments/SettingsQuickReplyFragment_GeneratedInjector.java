/*
 * Entry point in Hilt's fragment component; Hilt_SettingsQuickReplyFragment casts its component to
 * this interface and invokes it to inject the fragment's members once.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsQuickReplyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsQuickReplyFragment_GeneratedInjector {
  void injectSettingsQuickReplyFragment(SettingsQuickReplyFragment settingsQuickReplyFragment);
}
