/*
 * Maps resource value types, given either as names printed by aapt or as numeric codes from the
 * Android resource spec, to enum constants. Each constant's trimOutput turns a raw printed value
 * into its plain form. Two lookups are built once in static blocks, after the constants exist: one
 * keyed by printed name for getTypeFromPrintedOutput, and one keyed by non-negative spec code for
 * from. A caller resolves the type first, then passes the raw value to that type's trimOutput.
 * References, attributes, floats and booleans pass through unchanged, while string, dimension,
 * fraction, unknown and int values are reshaped by the private helpers.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zziu;
import com.google.android.gms.internal.aatl.zzjw;
import com.google.android.gms.internal.aatl.zzkq;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;
import com.google.android.gms.internal.aatl.zzqt;

/**
 * Representation of the value of a resource. See comments on the constant variables for more
 * details.
 */
public enum ResourceValueType {
  /** Empty and set to null resources. */
  @NonNull
  TYPE_NULL(0x00) {
    @Override
    public String trimOutput(String value) {
      // Whatever was printed, a null or empty resource always trims to the empty string.
      return "";
    }
  },

  /** Indicates a reference to another resource (ex: "@drawable/myid"). */
  @NonNull
  TYPE_REFERENCE(0x01) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates an attribute reference (ex: "?attr").*/
  @NonNull
  TYPE_ATTRIBUTE(0x02) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates a string value. */
  @NonNull
  TYPE_STRING(0x03) {
    @Override
    public String trimOutput(String value) {
      // The value must still be wrapped in double quotes here, because trimStringValue checks for
      // them before removing them.
      return trimStringValue(value);
    }
  },

  /** Indicates a float value. */
  @NonNull
  TYPE_FLOAT(0x04) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates a dimension value (ex: 42dp). */
  @NonNull
  TYPE_DIMENSION(0x05) {
    @Override
    public String trimOutput(String value) {
      // Dimensions and fractions share this trim, which only removes a trailing " (unknown unit)"
      // marker and keeps the number and unit.
      return trimComplexValue(value);
    }
  },

  /** Indicates a dynamic reference to another resource. */
  @NonNull
  TYPE_DYNAMIC_REFERENCE(0x07) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates a dynamic attribute reference. */
  @NonNull
  TYPE_DYNAMIC_ATTRIBUTE(0x08) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates a fraction value (ex: 42%). */
  @NonNull
  TYPE_FRACTION(0x06) {
    @Override
    public String trimOutput(String value) {
      return trimComplexValue(value);
    }
  },

  /** Indicates a decimal (base 10) integer value. */
  @NonNull
  TYPE_INT_DEC(0x10) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  /** Indicates a hexadecimal (base 16) integer value (ex: 0x42). */
  @NonNull
  TYPE_INT_HEX(0x11) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  /** Indicates a boolean value. */
  @NonNull
  TYPE_INT_BOOLEAN(0x12) {
    @Override
    public String trimOutput(String value) {
      return value;
    }
  },

  /** Indicates a color value in #AARRGGBB form. */
  @NonNull
  TYPE_INT_COLOR_ARGB8(0x1C) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  /** Indicates a color value in #RRGGBB form. */
  @NonNull
  TYPE_INT_COLOR_RGB8(0x1D) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  /** Indicates a color value in #ARGB form. */
  @NonNull
  TYPE_INT_COLOR_ARGB4(0x1E) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  /** Indicates a color value in #RGB form. */
  @NonNull
  TYPE_INT_COLOR_RGB4(0x1F) {
    @Override
    public String trimOutput(String value) {
      return null;
    }
  },

  // Values which are not part of the Android resources specs. These types are internally used by
  // the parser and have negative values.

  /** Resource which type is not recognized. */
  @NonNull
  TYPE_UNKNOWN(-1) {
    @Override
    public String trimOutput(String value) {
      return trimUnknownValue(value);
    }
  },

  /** An integer value. */
  @NonNull
  TYPE_INT(-2) {
    @Override
    public String trimOutput(String value) {
      return trimIntValue(value);
    }
  },

  /** Indicates a color value. */
  @NonNull
  TYPE_COLOR(-3) {
    @Override
    public String trimOutput(String value) {
      // Uses the static POUND instance, built once from '#', instead of building one on every
      // call.
      return POUND.zzc(value);
    }
  },

  /** A value printed with the plain "string" type; its output is trimmed to empty. */
  @NonNull
  TYPE_NULL_STRING(-4) {
    @Override
    public String trimOutput(String value) {
      // Like TYPE_NULL, this type always drops its value to the empty string.
      return "";
    }
  };

  /** Numeric type value from the Android resource spec; negative for parser-only types. */
  private final int value;

  /**
   * Several printed names can share one type, for example "string8" and "string16" both give
   * TYPE_STRING, and "null empty" gives TYPE_NULL.
   */
  private static final zzqg<String, ResourceValueType> VALUE_PRINT_OUTPUT_TO_TYPE_MAPPING;
  private static final zziu POUND = zziu.zzf('#');

  static {
    zzqd<String, ResourceValueType> mappingBuilder = new zzqd<>();
    // Maps the type names printed by aapt to their types.
    mappingBuilder.zza("null", TYPE_NULL);
    mappingBuilder.zza("null empty", TYPE_NULL);
    mappingBuilder.zza("reference", TYPE_REFERENCE);
    mappingBuilder.zza("attribute", TYPE_ATTRIBUTE);
    mappingBuilder.zza("string8", TYPE_STRING);
    mappingBuilder.zza("string16", TYPE_STRING);
    // The bare name "string" resolves to TYPE_NULL_STRING, not TYPE_STRING, so its value trims to
    // empty instead of being unquoted.
    mappingBuilder.zza("string", TYPE_NULL_STRING);
    mappingBuilder.zza("float", TYPE_FLOAT);
    mappingBuilder.zza("dimension", TYPE_DIMENSION);
    mappingBuilder.zza("fraction", TYPE_FRACTION);
    mappingBuilder.zza("dynamic reference", TYPE_DYNAMIC_REFERENCE);
    mappingBuilder.zza("dynamic attribute", TYPE_DYNAMIC_ATTRIBUTE);
    // The printed names "color" and "int" resolve to the parser-only negative types, never to
    // TYPE_INT_COLOR_* or TYPE_INT_DEC/HEX.
    mappingBuilder.zza("color", TYPE_COLOR);
    mappingBuilder.zza("boolean", TYPE_INT_BOOLEAN);
    mappingBuilder.zza("int", TYPE_INT);
    mappingBuilder.zza("unknown type", TYPE_UNKNOWN);

    VALUE_PRINT_OUTPUT_TO_TYPE_MAPPING = mappingBuilder.zzd();
  }

  // Maps from number to ResourceValueType e.g. 0x10 to TYPE_INT_DEC
  private static zzqg<Integer, ResourceValueType> specMap;

  static {
    zzqd<Integer, ResourceValueType> specMapBuilder = new zzqd<>();
    for (ResourceValueType valueType : ResourceValueType.values()) {
      // Parser-only types are skipped here, so from() never returns TYPE_UNKNOWN, TYPE_INT,
      // TYPE_COLOR or TYPE_NULL_STRING; decoding "-1" finds no entry.
      if (valueType.value >= 0) {
        specMapBuilder.zza(valueType.value, valueType);
      }
    }
    specMap = specMapBuilder.zzd();
  }

  ResourceValueType(int value) {
    this.value = value;
  }

  /** Trim input according to type conventions and return it. */
  @NonNull
  public abstract String trimOutput(@NonNull String value);

  /** Maps string to resource type */
  @NonNull
  public static ResourceValueType from(@NonNull String value) {
    try {
      // Integer.decode accepts decimal, 0x, 0X or # hex, and leading-zero octal, so "16", "0x10",
      // "#10" and "020" all resolve to TYPE_INT_DEC.
      return specMap.get(Integer.decode(value));
    } catch (NumberFormatException ex) {
      // Not a numeric type value.
      return null;
    }
  }

  /**
   * Resolves a printed type name, for example "fraction" to TYPE_FRACTION. A name that is not
   * added in the static block leaves type null, and that null goes to zzjw.zze as the condition,
   * with the name in the message.
   */
  @NonNull
  public static ResourceValueType getTypeFromPrintedOutput(@NonNull String value) {
    ResourceValueType type = VALUE_PRINT_OUTPUT_TO_TYPE_MAPPING.get(value);
    zzjw.zze(type != null, "Unrecognized value type: %s", value);
    return type;
  }

  public static boolean isWellFormedStringResourceValue(@NonNull String value) {
    // The length test rejects a lone double quote, which both starts and ends with '"'. Two quotes
    // pass and hold an empty string.
    return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1;
  }

  /** Trims an UNKNOWN-typed value to the data in its second space-separated token. */
  private static String trimUnknownValue(String value) {
    return zziu.zzd("d=").zzc(zzqt.zza(zzkq.zzc(zziu.zzf(' ')).zzf(value), 1));
  }

  /** Trims an integer resource to its real value. */
  private static String trimIntValue(String value) {
    // Keeps only the part before the first " or ".
    return zzqt.zza(zzkq.zzd(" or ").zzf(value), 0);
  }

  /** Use input and get the actual dimension intended. */
  private static String trimComplexValue(String value) {
    String result = value;
    // Unit should only be defined in dimension and fraction.
    String unknownUnitSuffix = " (unknown unit)";
    // For example, "42.0dp (unknown unit)" becomes "42.0dp". Text without this exact suffix,
    // including its leading space, comes back unchanged.
    if (value.endsWith(unknownUnitSuffix)) {
      result = result.substring(0, result.length() - unknownUnitSuffix.length());
    }
    return result;
  }

  /** Strips the surrounding quotes of a string resource and unescapes it. */
  private static String trimStringValue(String value) {
    zzjw.zze(isWellFormedStringResourceValue(value), "Malformed string resource %s", value);
    // Removes exactly the first and last character, so the quoted value "hi" becomes hi. The
    // well-formed check above requires a length of at least 2, which keeps these bounds valid.
    return AaptUnescaper.unescape(value.substring(1, value.length() - 1));
  }
}
