/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity set (internal form): its item list.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfj extends AatlMessage<zzfj, zzfi> {
  zzfj(Map<String, Object> fields) {
    super(fields);
  }

  static zzfj defaultInstance() {
    return new zzfj(new java.util.HashMap<>());
  }

  public static zzfi zza() {
    return new zzfi();
  }

  @Override
  protected zzfi newBuilder() {
    return new zzfi();
  }

  public boolean zzf() {
    return has("itemList");
  }

  public zzafk zzd() {
    return msg("itemList", zzafk::defaultInstance);
  }
}
