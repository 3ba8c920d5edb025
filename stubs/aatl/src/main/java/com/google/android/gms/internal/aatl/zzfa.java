/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: where an entity set is kept in AppSearch (internal form).
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzfa extends AatlMessage<zzfa, zzez> {
  zzfa(Map<String, Object> fields) {
    super(fields);
  }

  static zzfa defaultInstance() {
    return new zzfa(new java.util.HashMap<>());
  }

  public static zzez zza() {
    return new zzez();
  }

  @Override
  protected zzez newBuilder() {
    return new zzez();
  }

  public String zzg() {
    return str("schemaType");
  }

  public String zzf() {
    return str("database");
  }

  public String zze() {
    return str("appSearchNamespace");
  }
}
