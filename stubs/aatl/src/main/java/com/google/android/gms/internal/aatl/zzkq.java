/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: splits a string at a separator, optionally trimming each part.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzkq {
  private final zziu separatorChar;
  private final String separator;
  private final zziu trim;

  private zzkq(zziu separatorChar, String separator, zziu trim) {
    this.separatorChar = separatorChar;
    this.separator = separator;
    this.trim = trim;
  }

  public static zzkq zzc(zziu separator) {
    return new zzkq(separator, null, null);
  }

  public static zzkq zzd(String separator) {
    return new zzkq(null, separator, null);
  }

  /** The same splitter, trimming the given characters off each part. */
  public zzkq zze(zziu trim) {
    return new zzkq(separatorChar, separator, trim);
  }

  /** Splits the string into the parts between separators, empty parts included. */
  public Iterable<String> zzf(CharSequence sequence) {
    String string = sequence.toString();
    List<String> parts = new ArrayList<>();
    int start = 0;
    while (true) {
      int at;
      int length;
      if (separator != null) {
        at = string.indexOf(separator, start);
        length = separator.length();
      } else {
        at = -1;
        for (int i = start; i < string.length(); i++) {
          if (separatorChar.matches(string.charAt(i))) {
            at = i;
            break;
          }
        }
        length = 1;
      }
      String part = at == -1 ? string.substring(start) : string.substring(start, at);
      parts.add(trim == null ? part : trim.trim(part));
      if (at == -1) {
        return parts;
      }
      start = at + length;
    }
  }

  /** Splits into entries, each split once more into key and value at the given character. */
  public MapSplitter zzb(char keyValueSeparator) {
    return new MapSplitter(this, keyValueSeparator);
  }

  /** Splits a string into a map of keys to values. */
  public static final class MapSplitter {
    private final zzkq entrySplitter;
    private final char keyValueSeparator;

    MapSplitter(zzkq entrySplitter, char keyValueSeparator) {
      this.entrySplitter = entrySplitter;
      this.keyValueSeparator = keyValueSeparator;
    }

    public Map<String, String> zza(CharSequence sequence) {
      Map<String, String> map = new LinkedHashMap<>();
      for (String entry : entrySplitter.zzf(sequence)) {
        Iterator<String> keyAndValue =
            new zzkq(zziu.zzf(keyValueSeparator), null, entrySplitter.trim).zzf(entry).iterator();
        String key = keyAndValue.next();
        if (!keyAndValue.hasNext()) {
          throw new IllegalArgumentException("Chunk [" + entry + "] is not a valid entry");
        }
        String value = keyAndValue.next();
        if (keyAndValue.hasNext()) {
          throw new IllegalArgumentException("Chunk [" + entry + "] is not a valid entry");
        }
        if (map.put(key, value) != null) {
          throw new IllegalArgumentException("Duplicate key [" + key + "] found.");
        }
      }
      return map;
    }
  }
}
