/*
 * Supplies the wake word notification provider from a module method that takes no inputs. The
 * factory is stateless, so one instance is shared from a holder class and created on first use.
 */
package com.solmero.di;

import com.solmero.voiceassist.wakeword.WakeWordNotificationProvider;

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
public final class AppModule_ProvideWakeWordNotificationProviderImplFactory implements Factory<WakeWordNotificationProvider> {
  @Override
  public WakeWordNotificationProvider get() {
    return provideWakeWordNotificationProviderImpl();
  }

  // Every call returns the same shared factory; it does not allocate a new one.
  public static AppModule_ProvideWakeWordNotificationProviderImplFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call runs the module method again and throws instead of returning null.
  public static WakeWordNotificationProvider provideWakeWordNotificationProviderImpl() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWakeWordNotificationProviderImpl());
  }

  private abstract static class InstanceHolder {
    static final AppModule_ProvideWakeWordNotificationProviderImplFactory INSTANCE = new AppModule_ProvideWakeWordNotificationProviderImplFactory();
  }
}
