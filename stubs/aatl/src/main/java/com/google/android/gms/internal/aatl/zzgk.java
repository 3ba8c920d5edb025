/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a part of a trigger phrase: text, or the name of a parameter.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgk extends AatlMessage<zzgk, zzgj> {
  zzgk(Map<String, Object> fields) {
    super(fields);
  }

  static zzgk defaultInstance() {
    return new zzgk(new java.util.HashMap<>());
  }

  public static zzgj zza() {
    return new zzgj();
  }

  @Override
  protected zzgj newBuilder() {
    return new zzgj();
  }

  public String zze() {
    return str("text");
  }

  public String zzd() {
    return str("parameter");
  }
}
