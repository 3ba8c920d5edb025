/*
 * Maps zzaix to zzgq in one direction over three same-named constants:
 * XML_CONTENT_TYPE_UNSPECIFIED, ACTIONS and SHORTCUTS. Each case calls an overridable method that
 * returns the matching zzgq constant. Any other constant ends in applyDefault, which throws
 * IllegalArgumentException, and a null input fails in the switch with NullPointerException.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzgq;

import java.util.function.Function;

@SuppressWarnings("all")
abstract class AutoEnumConverter_FrontendXmlContentTypeConverter
    implements Function<zzaix, zzgq> {
  @Override
  public zzgq apply(zzaix actual) {
    final zzaix defaultFrontendXmlContentType =
        zzaix.XML_CONTENT_TYPE_UNSPECIFIED;
    switch (actual) {
      case XML_CONTENT_TYPE_UNSPECIFIED:
        return apply_XML_CONTENT_TYPE_UNSPECIFIED();
      case ACTIONS:
        return apply_ACTIONS();
      case SHORTCUTS:
        return apply_SHORTCUTS();
        default: return applyDefault(actual);
    }
  }

  zzgq apply_XML_CONTENT_TYPE_UNSPECIFIED() {
    return zzgq.XML_CONTENT_TYPE_UNSPECIFIED;
  }

  zzgq apply_ACTIONS() {
    return zzgq.ACTIONS;
  }

  zzgq apply_SHORTCUTS() {
    return zzgq.SHORTCUTS;
  }

  zzgq applyDefault(zzaix actual) {
    throw new IllegalArgumentException("unknown enum value: " + actual);
  }
}
