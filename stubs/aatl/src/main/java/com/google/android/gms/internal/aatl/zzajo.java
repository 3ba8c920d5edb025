/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity filter of the actions schema: URL filter and potential action type.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzajo extends AatlMessage<zzajo, zzajn> {
  zzajo(Map<String, Object> fields) {
    super(fields);
  }

  static zzajo defaultInstance() {
    return new zzajo(new java.util.HashMap<>());
  }

  public static zzajn zza() {
    return new zzajn();
  }

  @Override
  protected zzajn newBuilder() {
    return new zzajn();
  }

  public String zzf() {
    return str("urlFilter");
  }

  public String zze() {
    return str("potentialActionType");
  }
}
