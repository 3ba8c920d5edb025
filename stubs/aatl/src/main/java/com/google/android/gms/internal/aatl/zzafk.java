/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a map of named structured values.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzafk extends AatlMessage<zzafk, zzafi> {
  zzafk(Map<String, Object> fields) {
    super(fields);
  }

  static zzafk defaultInstance() {
    return new zzafk(new java.util.HashMap<>());
  }

  public static zzafi zza() {
    return new zzafi();
  }

  @Override
  protected zzafi newBuilder() {
    return new zzafi();
  }

  public Map<String, zzagf> zzd() {
    return map("fields");
  }
}
