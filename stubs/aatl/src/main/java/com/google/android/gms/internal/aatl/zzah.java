/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzai.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzah extends AatlBuilder<zzai, zzah> {
  zzah() {}

  @Override
  protected zzai newMessage(Map<String, Object> fields) {
    return new zzai(fields);
  }

  public zzah zzb(String value) {
    return set("urlFilter", value);
  }

  public zzah zza(String value) {
    return set("potentialActionType", value);
  }
}
