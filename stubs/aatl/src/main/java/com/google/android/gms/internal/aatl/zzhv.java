/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzhx.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzhv extends AatlBuilder<zzhx, zzhv> {
  zzhv() {}

  @Override
  protected zzhx newMessage(Map<String, Object> fields) {
    return new zzhx(fields);
  }

  public zzhv zzd(String value) {
    return set("template", value);
  }

  public zzhv zzc(Map<String, String> values) {
    return putAll("parameterMap", values);
  }

  public zzhv zzb(Iterable<? extends String> values) {
    return addAll("requiredKeys", values);
  }

  public zzhv zza(Iterable<? extends String> values) {
    return addAll("entityMatchRequiredKeys", values);
  }
}
