/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzbn.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzbl extends AatlBuilder<zzbn, zzbl> {
  zzbl() {}

  @Override
  protected zzbn newMessage(Map<String, Object> fields) {
    return new zzbn(fields);
  }

  public zzbl zzd(String value) {
    return set("template", value);
  }

  public zzbl zzc(Map<String, String> values) {
    return putAll("parameterMap", values);
  }

  public zzbl zzb(Iterable<? extends String> values) {
    return addAll("requiredKeys", values);
  }

  public zzbl zza(Iterable<? extends String> values) {
    return addAll("entityMatchRequiredKeys", values);
  }
}
