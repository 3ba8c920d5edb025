/*
 * Holds, as a plain string, the class name Dagger uses as the lazy map key for
 * CreateForumViewModel's KeyModule binding.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CreateForumViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.CreateForumViewModel";
}
