/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a field violation: its description.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaik extends AatlMessage<zzaik, zzaij> {
  zzaik(Map<String, Object> fields) {
    super(fields);
  }

  static zzaik defaultInstance() {
    return new zzaik(new java.util.HashMap<>());
  }

  public static zzaij zza() {
    return new zzaij();
  }

  @Override
  protected zzaij newBuilder() {
    return new zzaij();
  }

  public String zzd() {
    return str("description");
  }
}
