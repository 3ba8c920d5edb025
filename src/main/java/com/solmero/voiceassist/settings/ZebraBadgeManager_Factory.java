/*
 * Builds ZebraBadgeManager from a context, a SharedDataSaver, a TCNavigation, a CoroutineScope, a
 * TT and a PbxManager. get() resolves the first five providers at once. It wraps the PbxManager
 * provider in DoubleCheck.lazy, so that dependency is created only when the manager first asks for
 * it and is reused after that. This factory caches nothing itself, so each get() call builds a new
 * manager. The singleton scope recorded on the class is for the component that holds the factory.
 */
package com.solmero.voiceassist.settings;

import android.content.Context;

import com.solmero.pbx.PbxManager;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.ttandroid.api.TT;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ZebraBadgeManager_Factory implements Factory<ZebraBadgeManager> {
  /**
   * The qualifier recorded on the class marks this as the application context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TCNavigation> tcNavigationProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<TT> ttProvider;

  private final Provider<PbxManager> pbxManagerProvider;

  private ZebraBadgeManager_Factory(Provider<Context> contextProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider,
      Provider<PbxManager> pbxManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.tcNavigationProvider = tcNavigationProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ttProvider = ttProvider;
    this.pbxManagerProvider = pbxManagerProvider;
  }

  @Override
  public ZebraBadgeManager get() {
    // DoubleCheck.lazy memoizes the first PbxManager it resolves, so repeated Lazy.get() calls on
    // the same wrapper return one instance; the other five arguments are resolved eagerly here.
    return newInstance(contextProvider.get(), sharedDataSaverProvider.get(), tcNavigationProvider.get(), coroutineScopeProvider.get(), ttProvider.get(), DoubleCheck.lazy(pbxManagerProvider));
  }

  public static ZebraBadgeManager_Factory create(Provider<Context> contextProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider,
      Provider<PbxManager> pbxManagerProvider) {
    return new ZebraBadgeManager_Factory(contextProvider, sharedDataSaverProvider, tcNavigationProvider, coroutineScopeProvider, ttProvider, pbxManagerProvider);
  }

  /**
   * Accepts a ready-made Lazy, so the caller decides when, or whether, PbxManager is created.
   */
  public static ZebraBadgeManager newInstance(Context context, SharedDataSaver sharedDataSaver,
      TCNavigation tcNavigation, CoroutineScope coroutineScope, TT tt,
      Lazy<PbxManager> pbxManagerLazy) {
    return new ZebraBadgeManager(context, sharedDataSaver, tcNavigation, coroutineScope, tt, pbxManagerLazy);
  }
}
