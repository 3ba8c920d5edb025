/*
 * Holds fixed limits and formats used when checking the actions resource schema.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzqo;

import java.util.regex.Pattern;

/** Class which contains various constants defined in the actions resource schema. */
public final class ActionsSchemaConstants {
  private ActionsSchemaConstants() {}

  public static final int ENTITY_SET_ID_MAX_LENGTH = 30;

  /**
   * Whole-string match: a letter followed by letters or digits, so "set1" passes while "1set" and
   * "my_set" fail; length is not bounded here, ENTITY_SET_ID_MAX_LENGTH is a separate check.
   */
  @NonNull
  public static final Pattern ENTITY_SET_ID_PATTERN =
      Pattern.compile("^" + "[A-Za-z][A-Za-z0-9]*" + "$");

  /** The org.schema types that are allowed as parameter types. */
  public static final zzqo<String> VALID_SCHEMA_ORG_TYPES =
      zzqo.zzp(
          "https://schema.org/Date",
          "https://schema.org/Number",
          "https://schema.org/Text",
          "https://schema.org/Time");
}
