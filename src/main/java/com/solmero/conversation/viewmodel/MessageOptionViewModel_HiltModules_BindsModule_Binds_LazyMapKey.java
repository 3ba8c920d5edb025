/*
 * Holds, as a string, the class name used as the lazy map key of BindsModule's binds entry for
 * MessageOptionViewModel.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MessageOptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.MessageOptionViewModel";
}
