/*
 * Hilt entry point in the fragment component; the component implements this interface, and calling
 * its one method fills the injected fields of a SelectPbxProfileFragment.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectPbxProfileFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SelectPbxProfileFragment_GeneratedInjector {
  void injectSelectPbxProfileFragment(SelectPbxProfileFragment selectPbxProfileFragment);
}
