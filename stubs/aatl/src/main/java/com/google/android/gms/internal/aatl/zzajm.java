/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an entity set of the actions schema: its id and entities.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzajm extends AatlMessage<zzajm, zzajk> {
  zzajm(Map<String, Object> fields) {
    super(fields);
  }

  static zzajm defaultInstance() {
    return new zzajm(new java.util.HashMap<>());
  }

  public static zzajk zza() {
    return new zzajk();
  }

  @Override
  protected zzajk newBuilder() {
    return new zzajk();
  }

  public String zze() {
    return str("id");
  }

  public List<zzaji> zzf() {
    return list("entities");
  }
}
