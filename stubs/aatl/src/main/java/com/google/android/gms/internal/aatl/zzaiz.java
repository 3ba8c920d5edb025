/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzaja.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaiz extends AatlBuilder<zzaja, zzaiz> {
  zzaiz() {}

  @Override
  protected zzaja newMessage(Map<String, Object> fields) {
    return new zzaja(fields);
  }

  public zzaiz zza(Boolean value) {
    return set("foregroundAppInteractionEnabled", value);
  }
}
