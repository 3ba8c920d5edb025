/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity filter (published form): URL filter and potential action type.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzai extends AatlMessage<zzai, zzah> {
  zzai(Map<String, Object> fields) {
    super(fields);
  }

  static zzai defaultInstance() {
    return new zzai(new java.util.HashMap<>());
  }

  public static zzah zza() {
    return new zzah();
  }

  @Override
  protected zzah newBuilder() {
    return new zzah();
  }

  public String zzf() {
    return str("urlFilter");
  }

  public String zze() {
    return str("potentialActionType");
  }
}
