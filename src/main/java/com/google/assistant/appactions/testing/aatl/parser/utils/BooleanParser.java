/*
 * Maps the textual forms a boolean resource can take to true or false, by exact, case-sensitive
 * comparison with a fixed set of hex, decimal and word spellings.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

public final class BooleanParser {
  private static final String BOOLEAN_TRUE_HEX_VALUE = "0xffffffff";
  private static final String BOOLEAN_TRUE_ALT_HEX_VALUE = "0x1";
  private static final String BOOLEAN_FALSE_HEX_VALUE = "0x0";
  private static final String BOOLEAN_TRUE_DEC_VALUE = "1";
  private static final String BOOLEAN_FALSE_DEC_VALUE = "0";
  private static final String BOOLEAN_TRUE_STRING_VALUE = "true";
  private static final String BOOLEAN_FALSE_STRING_VALUE = "false";

  private BooleanParser() {
  }

  public static boolean isTrue(@NonNull String value) {
    return BOOLEAN_TRUE_HEX_VALUE.equals(value)
        || BOOLEAN_TRUE_ALT_HEX_VALUE.equals(value)
        || BOOLEAN_TRUE_DEC_VALUE.equals(value)
        || BOOLEAN_TRUE_STRING_VALUE.equals(value);
  }

  /**
   * Not the negation of isTrue: input in neither set, such as "TRUE" or "yes", makes both methods
   * return false.
   */
  public static boolean isFalse(@NonNull String value) {
    return BOOLEAN_FALSE_HEX_VALUE.equals(value)
        || BOOLEAN_FALSE_DEC_VALUE.equals(value)
        || BOOLEAN_FALSE_STRING_VALUE.equals(value);
  }
}
