/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the actions the fulfiller serves: each action of an app, under the app's package name, and the entity sets of the apps. zza() opens its builder, zzcl.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzcn {
  private final Map<String, List<zzo>> actionsByPackage;
  private final Map<String, List<zzae>> entitySetsByPackage;

  zzcn(Map<String, List<zzo>> actionsByPackage, Map<String, List<zzae>> entitySetsByPackage) {
    this.actionsByPackage = copy(actionsByPackage);
    this.entitySetsByPackage = copy(entitySetsByPackage);
  }

  private static <T> Map<String, List<T>> copy(Map<String, List<T>> map) {
    Map<String, List<T>> copy = new LinkedHashMap<>();
    for (Map.Entry<String, List<T>> entry : map.entrySet()) {
      copy.put(entry.getKey(), Collections.unmodifiableList(new ArrayList<>(entry.getValue())));
    }
    return Collections.unmodifiableMap(copy);
  }

  public static zzcl zza() {
    return new zzcl();
  }

  /** The actions of the app. */
  public List<zzo> zzb(String packageName) {
    List<zzo> actions = actionsByPackage.get(packageName);
    return actions == null ? Collections.<zzo>emptyList() : actions;
  }

  /** The entity sets of the app. */
  public List<zzae> zzc(String packageName) {
    List<zzae> entitySets = entitySetsByPackage.get(packageName);
    return entitySets == null ? Collections.<zzae>emptyList() : entitySets;
  }
}
