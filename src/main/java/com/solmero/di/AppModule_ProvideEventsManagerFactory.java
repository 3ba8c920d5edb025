/*
 * Supplies EventsManager to Dagger from AppModule.INSTANCE via get() or the static
 * provideEventsManager(), the latter usable without a factory object.
 */
package com.solmero.di;

import com.solmero.ttandroid.pubsub.EventsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideEventsManagerFactory implements Factory<EventsManager> {
  @Override
  public EventsManager get() {
    return provideEventsManager();
  }

  public static AppModule_ProvideEventsManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventsManager provideEventsManager() {
    // A null from the module raises NullPointerException here; each call asks the module afresh,
    // with no caching in this class.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEventsManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideEventsManagerFactory INSTANCE = new AppModule_ProvideEventsManagerFactory();
  }
}
