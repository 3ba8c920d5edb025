/*
 * Supplies TTPubSub to Dagger: get() defers to provideTTPubSub(), which takes it from
 * AppModule.INSTANCE and refuses null.
 */
package com.solmero.di;

import com.solmero.ttandroid.pubsub.TTPubSub;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTTPubSubFactory implements Factory<TTPubSub> {
  @Override
  public TTPubSub get() {
    return provideTTPubSub();
  }

  public static AppModule_ProvideTTPubSubFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TTPubSub provideTTPubSub() {
    // Throws NullPointerException on null; each call reaches the module again, as no reference is
    // kept here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTTPubSub());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideTTPubSubFactory INSTANCE = new AppModule_ProvideTTPubSubFactory();
  }
}
