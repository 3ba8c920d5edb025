/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzakw.
 */
package com.google.android.gms.internal.aatl;

import java.util.Map;

public final class zzaku extends AatlBuilder<zzakw, zzaku> {
  zzaku() {}

  @Override
  protected zzakw newMessage(Map<String, Object> fields) {
    return new zzakw(fields);
  }

  public zzaku zzd(String value) {
    return set("template", value);
  }

  public zzaku zzc(String key, String value) {
    return put("parameterMap", key, value);
  }

  public zzaku zzb(String value) {
    return add("requiredKeys", value);
  }

  public zzaku zza(String value) {
    return add("entityMatchRequiredKeys", value);
  }
}
