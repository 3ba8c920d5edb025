/*
 * Exception carrying a non-null reason code and optional arguments. Its message puts a fixed
 * phrase about shortcut xml parsing before the reason's enum name, and adds the arguments when
 * there are any. The constructor that takes only a cause falls back to the generic APK error
 * reason.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.aatl.zzaim;

import java.util.Arrays;
import java.util.Objects;

/** Exception when parsing errors occur. */
public class ParseException extends Exception {

  private static final String PREFIX_MESSAGE = "Your shortcut xml parsing failed due to: ";
  private final zzaim reason;

  @Nullable private final Object[] errorMessageArguments;

  public ParseException(zzaim reason) {
    this.reason = checkNotNull(reason);
    this.errorMessageArguments = null;
  }

  /**
   * An empty varargs array is kept as is: hasErrorMessageArguments then reports true, while
   * getMessage treats it the same as no arguments.
   */
  public ParseException(zzaim reason, Object... errorMessageArguments) {
    this.reason = checkNotNull(reason);
    this.errorMessageArguments = errorMessageArguments;
  }

  public ParseException(@NonNull Throwable e) {
    super(e);
    reason = zzaim.APK_NOTIFICATION_MESSAGE_KEY_GENERIC_APK_ERROR;
    this.errorMessageArguments = null;
  }

  public ParseException(Throwable e, zzaim reason) {
    // Passing the null literal as the varargs gives a null array, not an array holding one null,
    // so this behaves like having no arguments.
    this(e, reason, null);
  }

  public ParseException(Throwable throwable, zzaim reason,
      Object... errorMessageArguments) {
    super(throwable);
    this.reason = checkNotNull(reason);
    this.errorMessageArguments = errorMessageArguments;
  }

  public zzaim checkNotNull(zzaim reason) {
    Objects.requireNonNull(reason);
    return reason;
  }

  @Nullable
  public Object[] getErrorMessageArguments() {
    return errorMessageArguments;
  }

  @Override
  @NonNull
  public String getMessage() {
    // For example, the generic APK error reason with arguments {1, "a"} gives the prefix followed
    // by "APK_NOTIFICATION_MESSAGE_KEY_GENERIC_APK_ERROR with args [1, a]".
    if (errorMessageArguments == null || errorMessageArguments.length == 0) {
      String errorMessage = PREFIX_MESSAGE + reason.name();
      return errorMessage;
    }
    String reasonWithArgs =
        String.format("%s with args %s", reason.name(), Arrays.asList(errorMessageArguments));
    String errorMessage = PREFIX_MESSAGE + reasonWithArgs;
    return errorMessage;
  }

  public zzaim getReason() {
    return reason;
  }

  public boolean hasErrorMessageArguments() {
    return this.errorMessageArguments != null;
  }
}
