/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity set (published form): its item list.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzae extends AatlMessage<zzae, zzad> {
  zzae(Map<String, Object> fields) {
    super(fields);
  }

  static zzae defaultInstance() {
    return new zzae(new java.util.HashMap<>());
  }

  public static zzad zza() {
    return new zzad();
  }

  @Override
  protected zzad newBuilder() {
    return new zzad();
  }

  public boolean zzf() {
    return has("itemList");
  }

  public zzafk zzd() {
    return msg("itemList", zzafk::defaultInstance);
  }
}
