/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: an intent (published form): name, parameters, trigger, entity set references of its shortcuts.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzao extends AatlMessage<zzao, zzal> {
  zzao(Map<String, Object> fields) {
    super(fields);
  }

  static zzao defaultInstance() {
    return new zzao(new java.util.HashMap<>());
  }

  public static zzal zza() {
    return new zzal();
  }

  @Override
  protected zzal newBuilder() {
    return new zzal();
  }

  public String zzf() {
    return str("name");
  }

  public List<zzan> zzg() {
    return list("parameters");
  }

  public boolean zzm() {
    return has("trigger");
  }

  public zzbh zze() {
    return msg("trigger", zzbh::defaultInstance);
  }

  public List<zzaj> zzh() {
    return list("shortcutEntitySetReferences");
  }
}
