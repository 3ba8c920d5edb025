/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: whether the app takes actions while in the foreground (published form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzr extends AatlMessage<zzr, zzq> {
  zzr(Map<String, Object> fields) {
    super(fields);
  }

  static zzr defaultInstance() {
    return new zzr(new java.util.HashMap<>());
  }

  public static zzq zza() {
    return new zzq();
  }

  @Override
  protected zzq newBuilder() {
    return new zzq();
  }

  public boolean zzg() {
    return has("foregroundAppInteractionEnabled");
  }

  public boolean zzf() {
    return bool("foregroundAppInteractionEnabled");
  }
}
