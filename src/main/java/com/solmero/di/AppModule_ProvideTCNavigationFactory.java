/*
 * Supplies the TCNavigation implementation from a module method that takes no inputs. A single
 * factory instance is shared through a holder class because it carries no state.
 */
package com.solmero.di;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTCNavigationFactory implements Factory<TCNavigation> {
  @Override
  public TCNavigation get() {
    return provideTCNavigation();
  }

  // Returns the holder's shared instance; the holder class loads on first use, which creates that
  // instance.
  public static AppModule_ProvideTCNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TCNavigation provideTCNavigation() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTCNavigation());
  }

  private abstract static class InstanceHolder {
    static final AppModule_ProvideTCNavigationFactory INSTANCE = new AppModule_ProvideTCNavigationFactory();
  }
}
