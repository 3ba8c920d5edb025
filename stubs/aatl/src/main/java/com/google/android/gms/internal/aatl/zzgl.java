/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a trigger phrase: its parts.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzgl extends AatlMessage<zzgl, zzgi> {
  zzgl(Map<String, Object> fields) {
    super(fields);
  }

  static zzgl defaultInstance() {
    return new zzgl(new java.util.HashMap<>());
  }

  public static zzgi zza() {
    return new zzgi();
  }

  @Override
  protected zzgi newBuilder() {
    return new zzgi();
  }

  public List<zzgk> zzd() {
    return list("parts");
  }
}
