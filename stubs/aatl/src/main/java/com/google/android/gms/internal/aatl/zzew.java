/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the fulfillment of an action (internal form): its fulfillment options.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzew extends AatlMessage<zzew, zzen> {
  zzew(Map<String, Object> fields) {
    super(fields);
  }

  static zzew defaultInstance() {
    return new zzew(new java.util.HashMap<>());
  }

  public static zzen zza() {
    return new zzen();
  }

  @Override
  protected zzen newBuilder() {
    return new zzen();
  }

  public List<zzev> zze() {
    return list("options");
  }
}
