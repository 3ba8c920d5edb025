/*
 * Supplies OrganizationManager to Dagger by forwarding get() and provideOrgManager() to
 * AppModule.INSTANCE.provideOrgManager().
 */
package com.solmero.di;

import com.solmero.ttandroid.org.OrganizationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideOrgManagerFactory implements Factory<OrganizationManager> {
  @Override
  public OrganizationManager get() {
    return provideOrgManager();
  }

  // The factory holds no state, so create() never needs a new object.
  public static AppModule_ProvideOrgManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrganizationManager provideOrgManager() {
    // Throws NullPointerException if the module yields null; nothing is stored, so each call
    // repeats the module call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOrgManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideOrgManagerFactory INSTANCE = new AppModule_ProvideOrgManagerFactory();
  }
}
