/*
 * Supplies a PbxServiceProvider by passing each get() to PbxModule's providesPbxServiceProvider
 * through the static helper, which also rejects a null result. Its only state is the module
 * reference given to create(), and nothing is kept between calls.
 */
package com.solmero.di;

import com.solmero.pbx.PbxServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PbxModule_ProvidesPbxServiceProviderFactory implements Factory<PbxServiceProvider> {
  private final PbxModule module;

  private PbxModule_ProvidesPbxServiceProviderFactory(PbxModule module) {
    this.module = module;
  }

  @Override
  public PbxServiceProvider get() {
    return providesPbxServiceProvider(module);
  }

  public static PbxModule_ProvidesPbxServiceProviderFactory create(PbxModule module) {
    return new PbxModule_ProvidesPbxServiceProviderFactory(module);
  }

  public static PbxServiceProvider providesPbxServiceProvider(PbxModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesPbxServiceProvider());
  }
}
