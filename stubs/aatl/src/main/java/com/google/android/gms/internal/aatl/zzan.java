/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an intent parameter (published form): name, type, entity set references.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzan extends AatlMessage<zzan, zzam> {
  zzan(Map<String, Object> fields) {
    super(fields);
  }

  static zzan defaultInstance() {
    return new zzan(new java.util.HashMap<>());
  }

  public static zzam zzc() {
    return new zzam();
  }

  @Override
  protected zzam newBuilder() {
    return new zzam();
  }

  public String zze() {
    return str("name");
  }

  public String zzf() {
    return str("type");
  }

  public List<zzaj> zzg() {
    return list("entitySetReferences");
  }
}
