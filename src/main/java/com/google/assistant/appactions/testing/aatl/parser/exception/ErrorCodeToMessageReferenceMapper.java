/*
 * Builds a fixed table once, when the class loads, that maps an error code's enum name to the
 * message reference used to render it. Lookups return an Optional that is empty for codes with no
 * entry.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;

import java.util.Optional;

/** Maps error codes to their message references. */
public final class ErrorCodeToMessageReferenceMapper {
  private static final zzqg<String, zzaap> NAME_TO_MESSAGE_REFERENCE;

  static {
    zzqd<String, zzaap> mapBuilder = new zzqd<>();
    mapBuilder.zzc(ErrorMessages.getMap());
    // Added after the bulk entries: the empty-templates web fulfillment code reuses the general
    // invalid fulfillment message.
    mapBuilder.zza(
        zzhz.INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES.name(),
        ErrorMessages.INVALID_FULFILLMENT_ERROR);
    NAME_TO_MESSAGE_REFERENCE = mapBuilder.zzd();
  }

  ErrorCodeToMessageReferenceMapper() {}

  public static Optional<zzaap> getMessageReference(zzhz errorCode) {
    // The key is the enum's name() text, so lookups match the string keys the table was built
    // from.
    return Optional.ofNullable(NAME_TO_MESSAGE_REFERENCE.get(errorCode.name()));
  }
}
