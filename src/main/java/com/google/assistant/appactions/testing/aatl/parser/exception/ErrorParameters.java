/*
 * Holds optional details attached to an error: a value text, a numeric limit and a denial reason.
 * It is an AutoValue class whose builder leaves any field that was never set empty.
 * toStringParameters turns only the value and the limit into message arguments.
 * ErrorMessagesConverter reads the denial reason separately and renders it into its own message.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzht;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Immutable value class defining values specific to certain errors. */
@AutoValue
public abstract class ErrorParameters {
  /** A value related to the error. */
  @NonNull public abstract Optional<String> getValue();

  /** A limit applied to the target call. */
  @NonNull public abstract Optional<Integer> getLimit();

  /** The denial reason, if any. */
  @NonNull public abstract Optional<zzht> getDenialReason();

  /**
   * The order is fixed: value first, then the limit as decimal text. Absent fields add nothing, so
   * the list has 0, 1 or 2 entries. For example, value "abc" with limit 5 gives ["abc", "5"], and
   * a limit of 5 alone gives ["5"].
   */
  public zzpy<String> toStringParameters() {
    zzpv<String> stringParameters = new zzpv<>();
    if (getValue().isPresent()) {
      stringParameters.zze(getValue().get());
    }
    if (getLimit().isPresent()) {
      stringParameters.zze(getLimit().get().toString());
    }
    return stringParameters.zzh();
  }

  @NonNull
  public static Builder builder() {
    return new AutoValue_ErrorParameters.Builder();
  }

  /** A builder. */
  @AutoValue.Builder
  public abstract static class Builder {
    /** @see ErrorParameters#getValue */
    @NonNull
    public abstract Builder setValue(@NonNull String value);

    /** @see ErrorParameters#getLimit */
    @NonNull
    public abstract Builder setLimit(int limit);

    /** @see ErrorParameters#getDenialReason */
    public abstract Builder setDenialReason(zzht denialReason);

    /**
     * Calling builder() without setters returns a builder which has all parameters set to empty
     * values.
     */
    @NonNull
    public abstract ErrorParameters build();
  }
}
