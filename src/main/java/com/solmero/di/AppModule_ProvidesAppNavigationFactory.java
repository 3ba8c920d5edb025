/*
 * Supplies the AppNavigation implementation from a module method that takes no inputs. The factory
 * has no fields, so a single instance is kept in a holder class.
 */
package com.solmero.di;

import com.solmero.navigation.AppNavigation;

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
public final class AppModule_ProvidesAppNavigationFactory implements Factory<AppNavigation> {
  @Override
  public AppNavigation get() {
    return providesAppNavigation();
  }

  // Always returns the holder's instance, which is created when the holder class first loads.
  public static AppModule_ProvidesAppNavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppNavigation providesAppNavigation() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesAppNavigation());
  }

  private abstract static class InstanceHolder {
    static final AppModule_ProvidesAppNavigationFactory INSTANCE = new AppModule_ProvidesAppNavigationFactory();
  }
}
