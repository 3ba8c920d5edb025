/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the builder of zzcn: collects actions and entity sets per package; zza() builds.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzcl {
  private final Map<String, List<zzo>> actionsByPackage = new LinkedHashMap<>();
  private final Map<String, List<zzae>> entitySetsByPackage = new LinkedHashMap<>();

  zzcl() {}

  /** Adds an action of the app. */
  public zzcl zzb(String packageName, zzo action) {
    actionsByPackage.computeIfAbsent(packageName, k -> new ArrayList<>()).add(action);
    return this;
  }

  /** Adds an entity set of the app. */
  public zzcl zzc(String packageName, zzae entitySet) {
    entitySetsByPackage.computeIfAbsent(packageName, k -> new ArrayList<>()).add(entitySet);
    return this;
  }

  public zzcn zza() {
    return new zzcn(actionsByPackage, entitySetsByPackage);
  }
}
