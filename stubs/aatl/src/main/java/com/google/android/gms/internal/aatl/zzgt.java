/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: whether the app takes actions while in the foreground (internal form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgt extends AatlMessage<zzgt, zzgs> {
  zzgt(Map<String, Object> fields) {
    super(fields);
  }

  static zzgt defaultInstance() {
    return new zzgt(new java.util.HashMap<>());
  }

  public static zzgs zza() {
    return new zzgs();
  }

  @Override
  protected zzgs newBuilder() {
    return new zzgs();
  }

  public boolean zzg() {
    return has("foregroundAppInteractionEnabled");
  }

  public boolean zzf() {
    return bool("foregroundAppInteractionEnabled");
  }
}
