/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the fulfillment of an action (published form): its fulfillment options.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzn extends AatlMessage<zzn, zzc> {
  zzn(Map<String, Object> fields) {
    super(fields);
  }

  static zzn defaultInstance() {
    return new zzn(new java.util.HashMap<>());
  }

  public static zzc zza() {
    return new zzc();
  }

  @Override
  protected zzc newBuilder() {
    return new zzc();
  }

  public List<zzm> zze() {
    return list("options");
  }
}
