/*
 * Converts one zzakh locale-specific schema into a zzhg. It copies the locale if present, then
 * converts every action and every entity set with the injected functions and appends them in
 * order, and finally produces the result with zzo().
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzex;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzhf;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter implements Function<zzakh, zzhg> {
  private final Function<zzaip, zzex> actionConverter;

  private final Function<zzajm, zzfj> entitySetConverter;

  AutoConverter_FrontendActionsSchemaConverter_LocaleSpecificActionsSchemaConverter(
      Function<zzaip, zzex> _actionConverter,
      Function<zzajm, zzfj> _entitySetConverter) {
    actionConverter = _actionConverter;
    entitySetConverter = _entitySetConverter;
  }

  @Override
  public zzhg apply(zzakh _localized_package) {
    zzhf _android_entitySet = newApplyBuilder(_localized_package);
    // The locale is copied only when zzn() is true, so a source without one gives a result whose
    // locale is never set.
    if (_localized_package.zzn()) {
      apply_locale(_localized_package, _android_entitySet);
    }
    apply_action(_localized_package, _android_entitySet);
    apply_entitySet(_localized_package, _android_entitySet);
    return _android_entitySet.zzo();
  }

  void apply_locale(zzakh _localized_package, zzhf _android_entitySet) {
    _android_entitySet.zzc(_localized_package.zzd());
  }

  void apply_action(zzakh _localized_package, zzhf _android_entitySet) {
    // Each list is walked in full. A source with three actions gives three converted actions in
    // the same order, and an empty list adds none.
    for (zzaip _frontend_action : _localized_package.zze()) {
      zzex _convertedAction = actionConverter.apply(_frontend_action);
      _android_entitySet.zza(_convertedAction);
    }
  }

  void apply_entitySet(zzakh _localized_package, zzhf _android_entitySet) {
    for (zzajm _frontend_action : _localized_package.zzf()) {
      zzfj _convertedEntitySet = entitySetConverter.apply(_frontend_action);
      _android_entitySet.zzb(_convertedEntitySet);
    }
  }

  zzhf newApplyBuilder(zzakh _localized_package) {
    return zzhg.zza();
  }
}
