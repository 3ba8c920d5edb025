/*
 * Converts one zzaip frontend action into a zzex in one direction only, and leaves the intent,
 * fulfillment and label mapping to hooks that subclasses implement.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzex;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionConverter implements Function<zzaip, zzex> {
  @Override
  public zzex apply(zzaip _frontend_action) {
    zzem _android_action = newApplyBuilder(_frontend_action);
    // The intent hook runs only when zzn() is true. The fulfillment and label hooks always run, in
    // that order.
    if (_frontend_action.zzn()) {
      apply_intent(_frontend_action, _android_action);
    }
    apply_fulfillment(_frontend_action, _android_action);
    apply_label(_frontend_action, _android_action);
    return _android_action.zzo();
  }

  abstract void apply_label(zzaip _frontend_action, zzem _android_action);

  abstract void apply_intent(zzaip _frontend_action, zzem _android_action);

  abstract void apply_fulfillment(zzaip _frontend_action, zzem _android_action);

  zzem newApplyBuilder(zzaip _frontend_action) {
    return zzex.zza();
  }
}
