/*
 * Supplies a PbxLineRepository by reading a PbxConfiguration from its provider and handing it to
 * PbxModule's providesLineRepository. The scope metadata is empty and get() keeps no cache, so
 * each get() asks the module again. The static helper takes the same path and applies the same
 * non-null check, so callers can skip the factory object.
 */
package com.solmero.di;

import com.solmero.application.PbxConfiguration;
import com.solmero.pbx.PbxLineRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PbxModule_ProvidesLineRepositoryFactory implements Factory<PbxLineRepository> {
  private final PbxModule module;

  private final Provider<PbxConfiguration> configurationProvider;

  private PbxModule_ProvidesLineRepositoryFactory(PbxModule module,
      Provider<PbxConfiguration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PbxLineRepository get() {
    // The configuration is fetched on every call, so whether it is shared or fresh is decided by
    // its provider, not by this factory.
    return providesLineRepository(module, configurationProvider.get());
  }

  public static PbxModule_ProvidesLineRepositoryFactory create(PbxModule module,
      Provider<PbxConfiguration> configurationProvider) {
    return new PbxModule_ProvidesLineRepositoryFactory(module, configurationProvider);
  }

  public static PbxLineRepository providesLineRepository(PbxModule instance,
      PbxConfiguration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.providesLineRepository(configuration));
  }
}
