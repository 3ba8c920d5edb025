/*
 * Converts an entity provider between its published form (zzab) and its internal form (zzfg).
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class EntityProviderConverter extends AutoConverter_EntityProviderConverter {
  EntityProviderConverter() {}
}
