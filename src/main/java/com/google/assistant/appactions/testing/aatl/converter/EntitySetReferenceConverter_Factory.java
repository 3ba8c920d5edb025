/*
 * Builds EntitySetReferenceConverter objects from three dependency sources held as zzaky fields.
 * Each get() pulls one filter converter, one corpus metadata converter and one entity provider
 * converter, in that order, and passes them to newInstance. Unlike the no-argument factories, this
 * one is not a singleton: create() and the constructor make a new factory on every call.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class EntitySetReferenceConverter_Factory implements zzaky<EntitySetReferenceConverter> {
  private final zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider;

  private final zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider;

  private final zzaky<EntityProviderConverter> entityProviderConverterProvider;

  @Override
  @NonNull
  public EntitySetReferenceConverter get() {
    // The three sources are queried afresh on every get(), so what each call receives depends
    // entirely on the providers passed in.
    return newInstance(entityFilterConverterProvider.get(), appSearchCorpusMetadataConverterProvider.get(), entityProviderConverterProvider.get());
  }

  public EntitySetReferenceConverter_Factory(
      zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      zzaky<EntityProviderConverter> entityProviderConverterProvider) {
    this.entityFilterConverterProvider = entityFilterConverterProvider;
    this.appSearchCorpusMetadataConverterProvider = appSearchCorpusMetadataConverterProvider;
    this.entityProviderConverterProvider = entityProviderConverterProvider;
  }

  public static EntitySetReferenceConverter_Factory create(
      zzaky<EntitySetReferenceConverter.EntityFilterConverter> entityFilterConverterProvider,
      zzaky<AppSearchCorpusMetadataConverter> appSearchCorpusMetadataConverterProvider,
      zzaky<EntityProviderConverter> entityProviderConverterProvider) {
    return new EntitySetReferenceConverter_Factory(
        entityFilterConverterProvider, appSearchCorpusMetadataConverterProvider, entityProviderConverterProvider);
  }

  @NonNull
  public static EntitySetReferenceConverter newInstance(@NonNull Object entityFilterConverter, @NonNull AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter, @NonNull EntityProviderConverter entityProviderConverter) {
    // The filter converter arrives typed as Object and is cast, so passing anything other than an
    // EntitySetReferenceConverter.EntityFilterConverter fails here with ClassCastException.
    return new EntitySetReferenceConverter((EntitySetReferenceConverter.EntityFilterConverter) entityFilterConverter, appSearchCorpusMetadataConverter, entityProviderConverter);
  }
}
