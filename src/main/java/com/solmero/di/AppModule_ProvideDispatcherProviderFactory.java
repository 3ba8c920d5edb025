/*
 * Supplies DispatcherProvider to Dagger by forwarding get() and the static
 * provideDispatcherProvider() to AppModule.INSTANCE.
 */
package com.solmero.di;

import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDispatcherProviderFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatcherProvider();
  }

  public static AppModule_ProvideDispatcherProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DispatcherProvider provideDispatcherProvider() {
    // checkNotNullFromProvides throws NullPointerException on a null from the module, so injected
    // code can rely on a non-null DispatcherProvider.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatcherProvider());
  }

  private static final class InstanceHolder {
    /**
     * One instance suffices because the factory keeps no fields.
     */
    private static final AppModule_ProvideDispatcherProviderFactory INSTANCE = new AppModule_ProvideDispatcherProviderFactory();
  }
}
