/*
 * Gives access to the converters that turn parsed shortcuts data into action-package form and
 * back. Callers obtain an implementation through create() and then pick the converter they need.
 * AppActionsTestManager uses only androidActionPackageConverter() and
 * frontendActionsSchemaConverter(), calling create() once for each. The interface declares only
 * accessors; how each converter is assembled lives in the implementation returned by create().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

/**
 * Helper Dagger interface to access AndroidActionPackageConverter.
 */
public interface AndroidActionConverterFactory {

  /** Returns an instance of this factory for injecting production dependencies. */
  public static @NonNull AndroidActionConverterFactory create() {
    // Nothing is cached in this interface; whatever DaggerAndroidActionConverterFactory.create()
    // returns is handed straight back on every call.
    return DaggerAndroidActionConverterFactory.create();
  }

  /** Returns a new instance of {@link AndroidActionPackageConverter}. */
  public @NonNull AndroidActionPackageConverter androidActionPackageConverter();

  /** Returns a new instance of {@link UrlTemplateConverter}. */
  public @NonNull UrlTemplateConverter urlTemplateConverter();

  /** Returns a new instance of {@link AndroidActionConverter}. */
  public @NonNull AndroidActionConverter androidActionConverter();
  /** Returns a new instance of {@link FrontendActionConverter}. */
  public @NonNull FrontendActionConverter frontendActionConverter();
  /** Returns a new instance of {@link FrontendEntitySetConverter}. */
  public @NonNull FrontendEntitySetConverter frontendEntitySetConverter();
  /** Returns a new instance of {@link EntitySetReferenceConverter}. */
  public @NonNull EntitySetReferenceConverter entitySetReferenceConverter();
  /** Returns a new instance of {@link IntentConverter}. */
  public @NonNull IntentConverter intentConverter();
  /** Returns a new instance of {@link EntityProviderConverter}. */
  public @NonNull EntityProviderConverter entityProviderConverter();
  /** Returns a new instance of {@link AppSearchCorpusMetadataConverter}. */
  public @NonNull AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter();

  /** Returns a new instance of {@link FrontendActionsSchemaConverter}. */
  public @NonNull FrontendActionsSchemaConverter frontendActionsSchemaConverter();
}
