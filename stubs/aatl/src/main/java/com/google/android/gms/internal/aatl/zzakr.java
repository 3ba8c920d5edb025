/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: a parameter of an action of the actions schema: name, type, entity set references.
 */
package com.google.android.gms.internal.aatl;

import java.util.List;
import java.util.Map;

public final class zzakr extends AatlMessage<zzakr, zzakp> {
  zzakr(Map<String, Object> fields) {
    super(fields);
  }

  static zzakr defaultInstance() {
    return new zzakr(new java.util.HashMap<>());
  }

  public static zzakp zzb() {
    return new zzakp();
  }

  @Override
  protected zzakp newBuilder() {
    return new zzakp();
  }

  public String zzf() {
    return str("name");
  }

  public boolean zzm() {
    return has("type");
  }

  public String zzg() {
    return str("type");
  }

  public List<zzajq> zzh() {
    return list("entitySetReferences");
  }
   /** The number of entity set references. */
   public int zza() {
     return zzh().size();
   }

   /** The entity set reference at the index. */
   public zzajq zzc(int index) {
     return zzh().get(index);
   }
}
