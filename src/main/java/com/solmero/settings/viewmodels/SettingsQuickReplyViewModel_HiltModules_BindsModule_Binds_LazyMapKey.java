/*
 * Fully qualified name of the view model, used as the lazy key for the BindsModule map entry. It
 * must stay exact.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingsQuickReplyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.SettingsQuickReplyViewModel";
}
