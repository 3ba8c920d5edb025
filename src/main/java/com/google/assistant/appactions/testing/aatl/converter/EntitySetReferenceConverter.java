/*
 * Converts a parameter's reference to an entity set between its published form (zzaj) and its
 * internal form (zzfo), through the filter, AppSearch corpus and entity provider converters.
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class EntitySetReferenceConverter extends AutoConverter_EntitySetReferenceConverter {
  EntitySetReferenceConverter(
      EntityFilterConverter filterConverter,
      AppSearchCorpusMetadataConverter appSearchCorpusMetadataConverter,
      EntityProviderConverter entityProviderConverter) {
    super(filterConverter, appSearchCorpusMetadataConverter, entityProviderConverter);
  }

  /** Converts an entity filter. */
  public static class EntityFilterConverter
      extends AutoConverter_EntitySetReferenceConverter_EntityFilterConverter {
    EntityFilterConverter() {}
  }
}
