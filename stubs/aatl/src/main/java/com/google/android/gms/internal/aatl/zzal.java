/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzao.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzal extends AatlBuilder<zzao, zzal> {
  zzal() {}

  @Override
  protected zzao newMessage(Map<String, Object> fields) {
    return new zzao(fields);
  }

  public zzal zzc(String value) {
    return set("name", value);
  }

  public zzal zza(zzan value) {
    return add("parameters", value);
  }

  public zzal zzd(zzbh value) {
    return set("trigger", value);
  }

  public zzal zzb(zzaj value) {
    return add("shortcutEntitySetReferences", value);
  }
}
