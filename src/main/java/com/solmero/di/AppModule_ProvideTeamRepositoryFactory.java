/*
 * Supplies TeamRepository to Dagger by passing get() and the static provideTeamRepository()
 * through to AppModule.INSTANCE, with null rejected.
 */
package com.solmero.di;

import com.solmero.ttandroid.team.TeamRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTeamRepositoryFactory implements Factory<TeamRepository> {
  @Override
  public TeamRepository get() {
    return provideTeamRepository();
  }

  public static AppModule_ProvideTeamRepositoryFactory create() {
    // Always returns the one holder instance, created on first use; the stateless factory needs no
    // per-call copy.
    return InstanceHolder.INSTANCE;
  }

  public static TeamRepository provideTeamRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTeamRepository());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideTeamRepositoryFactory INSTANCE = new AppModule_ProvideTeamRepositoryFactory();
  }
}
