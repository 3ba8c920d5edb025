/*
 * Lets the injection graph request a PbxResourceTokenUseCase by wrapping PbxModule's
 * providesPbxResourceTokenManager. The factory holds only the module and asks it again on every
 * get().
 */
package com.solmero.di;

import com.solmero.counterpath.PbxResourceTokenUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PbxModule_ProvidesPbxResourceTokenManagerFactory implements Factory<PbxResourceTokenUseCase> {
  private final PbxModule module;

  private PbxModule_ProvidesPbxResourceTokenManagerFactory(PbxModule module) {
    this.module = module;
  }

  @Override
  public PbxResourceTokenUseCase get() {
    return providesPbxResourceTokenManager(module);
  }

  public static PbxModule_ProvidesPbxResourceTokenManagerFactory create(PbxModule module) {
    return new PbxModule_ProvidesPbxResourceTokenManagerFactory(module);
  }

  public static PbxResourceTokenUseCase providesPbxResourceTokenManager(PbxModule instance) {
    // checkNotNullFromProvides turns a null result from the module into an exception here, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesPbxResourceTokenManager());
  }
}
