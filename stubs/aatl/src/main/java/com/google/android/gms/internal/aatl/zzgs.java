/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgt.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzgs extends AatlBuilder<zzgt, zzgs> {
  zzgs() {}

  @Override
  protected zzgt newMessage(Map<String, Object> fields) {
    return new zzgt(fields);
  }

  public zzgs zza(Boolean value) {
    return set("foregroundAppInteractionEnabled", value);
  }
}
