/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a set of characters, and what is done with them in a string.
 */
package com.google.android.gms.internal.aatl;

public abstract class zziu {
  public abstract boolean matches(char c);

  /** Just the given character. */
  public static zziu zzf(final char match) {
    return new zziu() {
      @Override
      public boolean matches(char c) {
        return c == match;
      }
    };
  }

  /** Any character of the given string. */
  public static zziu zzd(final String chars) {
    return new zziu() {
      @Override
      public boolean matches(char c) {
        return chars.indexOf(c) >= 0;
      }
    };
  }

  /** White space. */
  public static zziu zzg() {
    return new zziu() {
      @Override
      public boolean matches(char c) {
        return Character.isWhitespace(c);
      }
    };
  }

  /** The string less the matching characters at its start. */
  public String zzc(CharSequence sequence) {
    int start = 0;
    while (start < sequence.length() && matches(sequence.charAt(start))) {
      start++;
    }
    return sequence.subSequence(start, sequence.length()).toString();
  }

  /** The string less the matching characters at both ends. */
  String trim(CharSequence sequence) {
    int start = 0;
    int end = sequence.length();
    while (start < end && matches(sequence.charAt(start))) {
      start++;
    }
    while (end > start && matches(sequence.charAt(end - 1))) {
      end--;
    }
    return sequence.subSequence(start, end).toString();
  }
}
