/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzn.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzc extends AatlBuilder<zzn, zzc> {
  zzc() {}

  @Override
  protected zzn newMessage(Map<String, Object> fields) {
    return new zzn(fields);
  }

  public zzc zza(zzm value) {
    return add("options", value);
  }
}
