/*
 * Supplies the notification system for injection from a module method that takes no inputs. With
 * no inputs there is nothing to store, so one factory instance is shared through a holder.
 */
package com.solmero.di;

import com.solmero.notification.TTNotificationSystem;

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
public final class AppModule_ProvideTTNotificationSystemFactory implements Factory<TTNotificationSystem> {
  @Override
  public TTNotificationSystem get() {
    return provideTTNotificationSystem();
  }

  public static AppModule_ProvideTTNotificationSystemFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Calls the module on each use, whether through get or directly, and throws if it returns null.
  public static TTNotificationSystem provideTTNotificationSystem() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTTNotificationSystem());
  }

  private abstract static class InstanceHolder {
    static final AppModule_ProvideTTNotificationSystemFactory INSTANCE = new AppModule_ProvideTTNotificationSystemFactory();
  }
}
