/*
 * Supplies ErrorMessagesConverter instances through the zzaky interface. create() returns one
 * shared factory, while each get() builds a new converter rather than reusing one.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaky;

public final class ErrorMessagesConverter_Factory implements zzaky<ErrorMessagesConverter> {
  @Override
  @NonNull
  public ErrorMessagesConverter get() {
    return newInstance();
  }

  @NonNull
  public static ErrorMessagesConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @NonNull
  public static ErrorMessagesConverter newInstance() {
    return new ErrorMessagesConverter();
  }

  /**
   * Holder idiom: the single factory is created when this nested class is first initialized, which
   * happens on the first create() call.
   */
  private static final class InstanceHolder {
    private static final ErrorMessagesConverter_Factory INSTANCE =
        new ErrorMessagesConverter_Factory();
  }
}
