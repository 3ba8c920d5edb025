/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a compiled regular expression.
 */
package com.google.android.gms.internal.aatl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class zzahx {
  private final Pattern pattern;

  private zzahx(Pattern pattern) {
    this.pattern = pattern;
  }

  public static zzahx zzb(String regex) {
    return new zzahx(Pattern.compile(regex));
  }

  /** The matches of the expression in the input. */
  public Match zza(CharSequence input) {
    return new Match(pattern.matcher(input));
  }

  /** The matches of an expression in one input. */
  public static final class Match {
    private final Matcher matcher;

    Match(Matcher matcher) {
      this.matcher = matcher;
    }

    /** The input with every match replaced; $0 and $n in the replacement name the groups. */
    public String zze(String replacement) {
      return matcher.replaceAll(replacement);
    }
  }
}
