/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: whether the app takes actions while in the foreground, as shortcuts.xml gives it.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaja extends AatlMessage<zzaja, zzaiz> {
  zzaja(Map<String, Object> fields) {
    super(fields);
  }

  static zzaja defaultInstance() {
    return new zzaja(new java.util.HashMap<>());
  }

  public static zzaiz zza() {
    return new zzaiz();
  }

  @Override
  protected zzaiz newBuilder() {
    return new zzaiz();
  }

  public boolean zzg() {
    return has("foregroundAppInteractionEnabled");
  }

  public boolean zzf() {
    return bool("foregroundAppInteractionEnabled");
  }
}
