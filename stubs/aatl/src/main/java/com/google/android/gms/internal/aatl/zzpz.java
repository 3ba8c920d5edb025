/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: gathers the actions of an app by built-in intent. Several capabilities may name one built-in intent; zzb() gives one action per intent, holding the parameters and fulfillment options of all of them in their order.
 */
package com.google.android.gms.internal.aatl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class zzpz {
  private final Map<String, List<zzo>> actionsByIntent = new LinkedHashMap<>();

  public zzpz() {}

  /** Adds an action under the name of its intent. */
  public zzpz zza(zzo action) {
    actionsByIntent.computeIfAbsent(action.zze().zzf(), k -> new ArrayList<>()).add(action);
    return this;
  }

  /** One action per intent name, the actions of that name merged in their order. */
  public zzqd<String, zzo> zzb() {
    zzqd<String, zzo> merged = new zzqd<>();
    for (Map.Entry<String, List<zzo>> entry : actionsByIntent.entrySet()) {
      List<zzo> actions = entry.getValue();
      if (actions.size() == 1) {
        merged.zza(entry.getKey(), actions.get(0));
        continue;
      }
      zzb action = (zzb) actions.get(0).zzz();
      zzal intent = (zzal) actions.get(0).zze().zzz();
      zzc fulfillment = (zzc) actions.get(0).zzc().zzz();
      List<String> parameterNames = new ArrayList<>();
      for (zzan parameter : actions.get(0).zze().zzg()) {
        parameterNames.add(parameter.zze());
      }
      for (zzo other : actions.subList(1, actions.size())) {
        for (zzan parameter : other.zze().zzg()) {
          if (!parameterNames.contains(parameter.zze())) {
            parameterNames.add(parameter.zze());
            intent.zza(parameter);
          }
        }
        for (zzm option : other.zzc().zze()) {
          fulfillment.zza(option);
        }
      }
      merged.zza(entry.getKey(), action.zzb(intent.zzo()).zza(fulfillment.zzo()).zzo());
    }
    return merged;
  }
}
