/*
 * Builds TTDataSaverUtil for Dagger from a Context: get() resolves contextProvider and passes the
 * Context to provideTTDataSaverUtil, which calls AppModule.INSTANCE and rejects null.
 */
package com.solmero.di;

import android.content.Context;

import com.solmero.utils.TTDataSaverUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTTDataSaverUtilFactory implements Factory<TTDataSaverUtil> {
  // Resolved anew on each get(); this factory stores no TTDataSaverUtil.
  private final Provider<Context> contextProvider;

  public AppModule_ProvideTTDataSaverUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TTDataSaverUtil get() {
    return provideTTDataSaverUtil(contextProvider.get());
  }

  // This factory holds a provider, so create() builds a new factory rather than sharing one.
  public static AppModule_ProvideTTDataSaverUtilFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideTTDataSaverUtilFactory(contextProvider);
  }

  public static TTDataSaverUtil provideTTDataSaverUtil(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTTDataSaverUtil(context));
  }
}
