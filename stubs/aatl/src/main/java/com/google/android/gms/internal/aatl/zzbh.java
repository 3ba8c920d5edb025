/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the trigger of an intent (published form): its query patterns.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzbh extends AatlMessage<zzbh, zzbg> {
  zzbh(Map<String, Object> fields) {
    super(fields);
  }

  static zzbh defaultInstance() {
    return new zzbh(new java.util.HashMap<>());
  }

  public static zzbg zza() {
    return new zzbg();
  }

  @Override
  protected zzbg newBuilder() {
    return new zzbg();
  }

  public List<String> zze() {
    return list("queryPatterns");
  }
}
