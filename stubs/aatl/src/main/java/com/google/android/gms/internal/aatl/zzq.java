/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzr.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzq extends AatlBuilder<zzr, zzq> {
  zzq() {}

  @Override
  protected zzr newMessage(Map<String, Object> fields) {
    return new zzr(fields);
  }

  public zzq zza(Boolean value) {
    return set("foregroundAppInteractionEnabled", value);
  }
}
