/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzm.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzh extends AatlBuilder<zzm, zzh> {
  zzh() {}

  @Override
  protected zzm newMessage(Map<String, Object> fields) {
    return new zzm(fields);
  }

  public zzh zza(zzj value) {
    return set("mode", value);
  }

  public zzh zzd(zzbn value) {
    return set("urlTemplate", value);
  }

  public zzh zzb(String value) {
    return set("requiredForegroundActivity", value);
  }

  public zzh zzc(Boolean value) {
    return set("supportsSession", value);
  }
}
