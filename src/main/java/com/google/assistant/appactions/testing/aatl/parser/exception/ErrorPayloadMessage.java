/*
 * Couples a message reference with its argument strings and renders them for a locale. create
 * converts each argument to text and rejects a count that differs from messageRef.zza().
 * toLocalizedString uses the caller's locale when the reference reports support for it through
 * zzc, and English otherwise.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzkr;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.auto.value.AutoValue;

import java.util.Locale;

/** Error message with parameters representing error payload. */
@AutoValue
public abstract class ErrorPayloadMessage {
  /**
   * Error message key representing what is considered an error.
   *
   * <p>Use the key to retrieve the localized error message string.
   */
  public abstract zzaap getMessageReference();

  /** Parameters for the contextual error message. */
  public abstract zzpy<String> getMessageParams();

  /**
   * Arguments become text through toString, so a null entry throws NullPointerException before the
   * count check. For example, a reference whose zza() is 2, given ("x", 3), stores ["x", "3"] and
   * passes; given only ("x"), it throws IllegalArgumentException.
   */
  public static ErrorPayloadMessage create(zzaap messageRef, Object... parameters) {
    zzpv<String> params = new zzpv<>();
    for (Object param : parameters) {
      params.zze(param.toString());
    }
    zzpy<String> resolvedParams = params.zzh();
    // Each placeholder in the message needs exactly one parameter.
    if (messageRef.zza() != resolvedParams.size()) {
      throw new IllegalArgumentException(zzkr.zzb(
          "Unmatched parameters to placeholders in error message %s. Expected: %s, Received: %s",
          messageRef.toString(), messageRef.zza(), resolvedParams.size()));
    }
    return new AutoValue_ErrorPayloadMessage(
        /* messageReference= */ messageRef,
        /* messageParams= */ resolvedParams);
  }

  /**
   * Get the formatted error message with placeholders applied.
   *
   * @param locale The locale of the error message to be translated to.
   * @return The formatted error message.
   */
  @NonNull
  public String toLocalizedString(@NonNull Locale locale) {
    // A null locale also falls back to English, and the null test comes first so zzc is never
    // called with null.
    Locale locale2 = locale != null && getMessageReference().zzc(locale) ? locale
        : Locale.ENGLISH;
    return getMessageReference().zzb(locale2).zzb(getMessageParams().toArray(new String[0]));
  }
}
