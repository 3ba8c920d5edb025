/*
 * Hands out the PbxManager that PbxModule's providesPbxManager returns, with the module as the
 * only input and no caching of its own. get() goes through the static helper, so a null result
 * from the module fails the same way on either path.
 */
package com.solmero.di;

import com.solmero.pbx.PbxManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PbxModule_ProvidesPbxManagerFactory implements Factory<PbxManager> {
  private final PbxModule module;

  private PbxModule_ProvidesPbxManagerFactory(PbxModule module) {
    this.module = module;
  }

  @Override
  public PbxManager get() {
    return providesPbxManager(module);
  }

  public static PbxModule_ProvidesPbxManagerFactory create(PbxModule module) {
    return new PbxModule_ProvidesPbxManagerFactory(module);
  }

  public static PbxManager providesPbxManager(PbxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPbxManager());
  }
}
