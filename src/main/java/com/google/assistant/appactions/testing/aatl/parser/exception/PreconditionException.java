/*
 * Builds a runtime exception that carries one internal message, passed to RuntimeException as its
 * detail message, plus a list of developer-facing violations. Callers go through the two static
 * factories. forViolation wraps a single Violation built from a zzaap message and its format
 * arguments. forViolations takes a ready zzpy of violations. Each Violation holds an
 * ErrorPayloadMessage and can render it for a given Locale into a zzaik through the zzaij builder.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzaij;
import com.google.android.gms.internal.aatl.zzaik;
import com.google.android.gms.internal.aatl.zzpy;

import java.util.List;
import java.util.Locale;

/**
 * Similar to {@link IllegalArgumentException}, but with a list of external (developer-facing)
 * messages along with a single internal message.
 */
public class PreconditionException extends RuntimeException {
  /** Internal error message. */
  private String internalMessage;

  /** The list of external (developer-facing) violations. */
  private List<Violation> violations;

  /**
   * Private, so the two factories are the only way to build one; the internal message is kept both
   * as the exception detail and in its own field for getInternalMessage.
   */
  private PreconditionException(
      String internalMessage, List<Violation> externalViolations) {
    super(internalMessage);
    this.internalMessage = internalMessage;
    this.violations = externalViolations;
  }

  public static PreconditionException forViolation(
      String internalMessage, zzaap violationMessage, Object... args) {
    return new PreconditionException(
        internalMessage, zzpy.zzm(Violation.create(violationMessage, args)));
  }

  public static PreconditionException forViolations(
      String internalMessage, zzpy<Violation> externalViolations) {
    return new PreconditionException(internalMessage, externalViolations);
  }

  String getInternalMessage() {
    return internalMessage;
  }

  @NonNull
  public List<Violation> getViolations() {
    return violations;
  }

  /** Class representing a single external (developer-facing) violation. */
  @AutoValue
  public abstract static class Violation {
    public static Violation create(zzaap externalMessage, Object... args) {
      return new AutoValue_PreconditionException_Violation(
          ErrorPayloadMessage.create(externalMessage, args));
    }

    @NonNull
    public abstract ErrorPayloadMessage getExternalMessage();

    zzaik toStandardFieldViolation(Locale locale) {
      zzaij builder = zzaik.zza();
      builder.zza(getExternalMessage().toLocalizedString(locale));
      return (zzaik) builder.zzo();
    }
  }
}
