/*
 * Converts the AppSearch corpus of an entity set between its published form (zzy) and its internal form (zzfa).
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class AppSearchCorpusMetadataConverter extends AutoConverter_AppSearchCorpusMetadataConverter {
  AppSearchCorpusMetadataConverter() {}
}
