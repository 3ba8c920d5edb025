/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a structured value: a string, a list of values or a map of named values.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzagf extends AatlMessage<zzagf, zzagd> {
  zzagf(Map<String, Object> fields) {
    super(fields);
  }

  static zzagf defaultInstance() {
    return new zzagf(new java.util.HashMap<>());
  }

  public static zzagd zze() {
    return new zzagd();
  }

  @Override
  protected zzagd newBuilder() {
    return new zzagd();
  }

  public boolean zzg() {
    return has("stringValue");
  }

  public String zzf() {
    return str("stringValue");
  }

  public boolean zzh() {
    return has("listValue");
  }

  public zzadv zzc() {
    return msg("listValue", zzadv::defaultInstance);
  }

  public boolean zzi() {
    return has("structValue");
  }

  public zzafk zzd() {
    return msg("structValue", zzafk::defaultInstance);
  }
}
