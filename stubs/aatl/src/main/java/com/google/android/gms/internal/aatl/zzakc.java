/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a fulfillment option of the actions schema: mode, URL template, required foreground activity.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzakc extends AatlMessage<zzakc, zzaka> {
  zzakc(Map<String, Object> fields) {
    super(fields);
  }

  static zzakc defaultInstance() {
    return new zzakc(new java.util.HashMap<>());
  }

  public static zzaka zza() {
    return new zzaka();
  }

  @Override
  protected zzaka newBuilder() {
    return new zzaka();
  }

  public zzajy zzc() {
    return msg("mode", () -> zzajy.FULFILLMENT_MODE_UNSPECIFIED);
  }

  public zzakw zze() {
    return msg("urlTemplate", zzakw::defaultInstance);
  }

  public String zzf() {
    return str("requiredForegroundActivity");
  }
}
