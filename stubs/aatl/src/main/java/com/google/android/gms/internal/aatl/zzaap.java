/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a reference to a user-facing message: its text per language, with {0}, {1} ... where the parameters go. zza() is the number of parameters it takes.
 */
package com.google.android.gms.internal.aatl;

import java.text.MessageFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class zzaap {
  private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\d+)\\}");

  private final String name;
  private final Map<String, String> textByLanguage = new LinkedHashMap<>();
  private final int parameterCount;

  /** A message with its English text. */
  public zzaap(String name, String englishText) {
    this.name = name;
    textByLanguage.put(Locale.ENGLISH.getLanguage(), englishText);
    int count = 0;
    Matcher matcher = PLACEHOLDER.matcher(englishText);
    while (matcher.find()) {
      count = Math.max(count, Integer.parseInt(matcher.group(1)) + 1);
    }
    this.parameterCount = count;
  }

  /** The number of parameters the message takes. */
  public int zza() {
    return parameterCount;
  }

  /** Whether the message has a text in the locale's language. */
  public boolean zzc(Locale locale) {
    return textByLanguage.containsKey(locale.getLanguage());
  }

  /** The text of the message in the locale's language, English when it has none. */
  public Text zzb(Locale locale) {
    String text = textByLanguage.get(locale.getLanguage());
    return new Text(text != null ? text : textByLanguage.get(Locale.ENGLISH.getLanguage()), locale);
  }

  @Override
  public String toString() {
    return name;
  }

  /** The text of a message in one language. */
  public static final class Text {
    private final String pattern;
    private final Locale locale;

    Text(String pattern, Locale locale) {
      this.pattern = pattern;
      this.locale = locale;
    }

    /** The text with its placeholders filled by the parameters. */
    public String zzb(Object... parameters) {
      return new MessageFormat(pattern.replace("'", "''"), locale).format(parameters);
    }

    @Override
    public String toString() {
      return zzb();
    }
  }
}
