/*
 * Converts an entity set between its published form (zzae) and its internal form (zzfj).
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class EntitySetConverter extends AutoConverter_EntitySetConverter {
  EntitySetConverter() {}
}
