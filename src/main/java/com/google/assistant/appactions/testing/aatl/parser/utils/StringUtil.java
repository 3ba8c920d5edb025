/*
 * Provides a static helper that removes a suffix from the end of a string, for example
 * stripSuffix("42dp", "dp") gives "42".
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

/** Utility methods to handle strings. */
public final class StringUtil {
  private StringUtil() {}

  @NonNull
  public static String stripSuffix(@NonNull String input, @NonNull String suffix) {
    if (input.endsWith(suffix)) {
      return input.substring(0, input.length() - suffix.length());
    }
    return input;
  }
}
