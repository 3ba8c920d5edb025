/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity filter (internal form): URL filter and potential action type.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfn extends AatlMessage<zzfn, zzfm> {
  zzfn(Map<String, Object> fields) {
    super(fields);
  }

  static zzfn defaultInstance() {
    return new zzfn(new java.util.HashMap<>());
  }

  public static zzfm zza() {
    return new zzfm();
  }

  @Override
  protected zzfm newBuilder() {
    return new zzfm();
  }

  public String zzf() {
    return str("urlFilter");
  }

  public String zze() {
    return str("potentialActionType");
  }
}
