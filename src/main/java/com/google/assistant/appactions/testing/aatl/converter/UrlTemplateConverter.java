/*
 * Converts a URL template between its published form (zzbn) and its internal form (zzhx).
 */
package com.google.assistant.appactions.testing.aatl.converter;

public class UrlTemplateConverter extends AutoConverter_UrlTemplateConverter {
  UrlTemplateConverter() {}
}
