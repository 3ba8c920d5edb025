/*
 * Keeps the view model's qualified class name as a string key; @IdentifierNameString lets
 * shrinkers rewrite it if renamed.
 */
package com.solmero.saml;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SAMLReAuthenticateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.solmero.saml.SAMLReAuthenticateViewModel";
}
