/*
 * Undoes the escapes aapt prints in a string resource value: a backslash before n or t gives a
 * newline or tab, a backslash-u with four hex digits gives that character, and a backslash before
 * any other character is dropped and the character kept.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

final class AaptUnescaper {
  private AaptUnescaper() {}

  @NonNull
  static String unescape(@NonNull String value) {
    StringBuilder out = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c != '\\' || i + 1 == value.length()) {
        out.append(c);
        continue;
      }
      char next = value.charAt(++i);
      switch (next) {
        case 'n':
          out.append('\n');
          break;
        case 't':
          out.append('\t');
          break;
        case 'u':
          if (i + 4 < value.length()) {
            out.append((char) Integer.parseInt(value.substring(i + 1, i + 5), 16));
            i += 4;
          } else {
            out.append(next);
          }
          break;
        default:
          out.append(next);
          break;
      }
    }
    return out.toString();
  }
}
