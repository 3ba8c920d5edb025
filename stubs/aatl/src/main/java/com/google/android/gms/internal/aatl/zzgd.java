/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an intent (internal form): name, parameters, trigger, entity set references of its shortcuts.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzgd extends AatlMessage<zzgd, zzga> {
  zzgd(Map<String, Object> fields) {
    super(fields);
  }

  static zzgd defaultInstance() {
    return new zzgd(new java.util.HashMap<>());
  }

  public static zzga zza() {
    return new zzga();
  }

  @Override
  protected zzga newBuilder() {
    return new zzga();
  }

  public String zzf() {
    return str("name");
  }

  public List<zzgc> zzg() {
    return list("parameters");
  }

  public boolean zzo() {
    return has("trigger");
  }

  public zzgg zze() {
    return msg("trigger", zzgg::defaultInstance);
  }

  public List<zzfo> zzh() {
    return list("shortcutEntitySetReferences");
  }
}
