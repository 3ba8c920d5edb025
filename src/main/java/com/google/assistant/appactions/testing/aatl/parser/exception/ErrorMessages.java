/*
 * The user-facing messages for the error codes of a shortcuts.xml check, keyed by the code's
 * name. Each message is the code's own wording, e.g. SHORTCUTS_XML_PARSE_ERROR reads "Shortcuts
 * xml parse error.", and takes no parameters. INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES is left out
 * of the map, since ErrorCodeToMessageReferenceMapper adds it with INVALID_FULFILLMENT_ERROR.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzhz;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ErrorMessages {
  static final zzaap INVALID_FULFILLMENT_ERROR =
      new zzaap("INVALID_FULFILLMENT_ERROR", "Invalid fulfillment.");

  private static final Map<String, zzaap> MESSAGES;

  static {
    Map<String, zzaap> messages = new LinkedHashMap<>();
    for (zzhz code : zzhz.values()) {
      if (code != zzhz.INVALID_WEB_FULFILLMENT_EMPTY_TEMPLATES) {
        messages.put(code.name(), new zzaap(code.name(), sentence(code.name())));
      }
    }
    MESSAGES = Collections.unmodifiableMap(messages);
  }

  private ErrorMessages() {}

  @NonNull
  static Map<String, zzaap> getMap() {
    return MESSAGES;
  }

  /** The name as a sentence: "SHORTCUTS_XML_PARSE_ERROR" gives "Shortcuts xml parse error.". */
  static String sentence(String name) {
    String words = name.replace('_', ' ').toLowerCase(Locale.ROOT);
    return Character.toUpperCase(words.charAt(0)) + words.substring(1) + ".";
  }
}
