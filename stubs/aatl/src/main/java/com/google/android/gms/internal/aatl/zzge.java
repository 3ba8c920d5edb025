/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the class a parameter refers to.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzge extends AatlMessage<zzge, zzgh> {
  zzge(Map<String, Object> fields) {
    super(fields);
  }

  static zzge defaultInstance() {
    return new zzge(new java.util.HashMap<>());
  }

  public static zzgh zza() {
    return new zzgh();
  }

  @Override
  protected zzgh newBuilder() {
    return new zzgh();
  }

  public String zzd() {
    return str("name");
  }
}
