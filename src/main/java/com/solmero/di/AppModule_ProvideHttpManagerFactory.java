/*
 * Supplies HttpManager to Dagger: get() delegates to provideHttpManager(), which fetches it from
 * AppModule.INSTANCE and throws on null.
 */
package com.solmero.di;

import com.solmero.ttandroid.http.retrofit.HttpManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideHttpManagerFactory implements Factory<HttpManager> {
  @Override
  public HttpManager get() {
    return provideHttpManager();
  }

  public static AppModule_ProvideHttpManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpManager provideHttpManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpManager());
  }

  // INSTANCE is built on first access from create(), under the JVM's class-initialization lock,
  // and then reused.
  private static final class InstanceHolder {
    private static final AppModule_ProvideHttpManagerFactory INSTANCE = new AppModule_ProvideHttpManagerFactory();
  }
}
