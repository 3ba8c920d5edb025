/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzakh.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzakf extends AatlBuilder<zzakh, zzakf> {
  zzakf() {}

  @Override
  protected zzakh newMessage(Map<String, Object> fields) {
    return new zzakh(fields);
  }

  public zzakf zza(String value) {
    return set("locale", value);
  }

  public zzakf zzb(zzaip value) {
    return add("actions", value);
  }

  public zzakf zzc(zzajm value) {
    return add("entitySets", value);
  }
}
