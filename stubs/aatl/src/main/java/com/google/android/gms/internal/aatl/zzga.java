/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzgd.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzga extends AatlBuilder<zzgd, zzga> {
  zzga() {}

  @Override
  protected zzgd newMessage(Map<String, Object> fields) {
    return new zzgd(fields);
  }

  public zzga zze(String value) {
    return set("name", value);
  }

  public zzga zzc(zzgc value) {
    return add("parameters", value);
  }

  public zzga zza(Iterable<? extends zzgc> values) {
    return addAll("parameters", values);
  }

  public zzga zzg(zzgg value) {
    return set("trigger", value);
  }

  public zzga zzf(zzgf value) {
    return set("trigger", value.zzo());
  }

  public zzga zzd(zzfo value) {
    return add("shortcutEntitySetReferences", value);
  }

  public zzga zzb(Iterable<? extends zzfo> values) {
    return addAll("shortcutEntitySetReferences", values);
  }
}
