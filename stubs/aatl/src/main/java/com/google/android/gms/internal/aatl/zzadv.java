/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a list of structured values.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzadv extends AatlMessage<zzadv, zzadu> {
  zzadv(Map<String, Object> fields) {
    super(fields);
  }

  static zzadv defaultInstance() {
    return new zzadv(new java.util.HashMap<>());
  }

  public static zzadu zza() {
    return new zzadu();
  }

  @Override
  protected zzadu newBuilder() {
    return new zzadu();
  }

  public List<zzagf> zzd() {
    return list("values");
  }
}
