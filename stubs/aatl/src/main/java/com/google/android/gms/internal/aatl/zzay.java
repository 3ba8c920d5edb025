/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the actions and entity sets of one locale (published form).
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzay extends AatlMessage<zzay, zzax> {
  zzay(Map<String, Object> fields) {
    super(fields);
  }

  static zzay defaultInstance() {
    return new zzay(new java.util.HashMap<>());
  }

  public static zzax zza() {
    return new zzax();
  }

  @Override
  protected zzax newBuilder() {
    return new zzax();
  }

  public String zzd() {
    return str("locale");
  }

  public List<zzo> zze() {
    return list("actions");
  }

  public List<zzae> zzf() {
    return list("entitySets");
  }
}
