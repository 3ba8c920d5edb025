/*
 * Builds a zzgo package from a zzaiy frontend actions schema, in one direction only. The repeated
 * sections (actions, entity sets, localized packages) are always walked, and each element is
 * converted and appended in order. Three single-value sections are converted only when their
 * presence check is true. Entity sets and localized packages use the functions passed to the
 * constructor. Actions and the three optional sections use static converters on
 * FrontendActionsSchemaConverter, so those must be set before apply runs.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzajm;
import com.google.android.gms.internal.aatl.zzakh;
import com.google.android.gms.internal.aatl.zzfj;
import com.google.android.gms.internal.aatl.zzgn;
import com.google.android.gms.internal.aatl.zzgo;
import com.google.android.gms.internal.aatl.zzhg;

import java.util.function.Function;

abstract class AutoConverter_FrontendActionsSchemaConverter implements Function<zzaiy, zzgo> {
  private final Function<zzajm, zzfj> entitySetConverter;

  private final Function<zzakh, zzhg> localeSpecificActionsSchemaConverter;

  AutoConverter_FrontendActionsSchemaConverter(
      Function<zzajm, zzfj> _entitySetConverter,
      Function<zzakh, zzhg> _localeSpecificActionsSchemaConverter) {
    entitySetConverter = _entitySetConverter;
    localeSpecificActionsSchemaConverter = _localeSpecificActionsSchemaConverter;
  }

  @Override
  public zzgo apply(zzaiy _frontend_actions_schema) {
    zzgn _android_action_package = newApplyBuilder(_frontend_actions_schema);
    apply_action(_frontend_actions_schema, _android_action_package);
    apply_entitySet(_frontend_actions_schema, _android_action_package);
    apply_localizedAndroidPackage(_frontend_actions_schema, _android_action_package);
    // zzu() guards the widgets info, zzv() the XML content type and zzs() the interaction info.
    // When a check is false, that field is never set on the builder.
    if (_frontend_actions_schema.zzu()) {
      apply_appWidgetsInfo(_frontend_actions_schema, _android_action_package);
    }
    if (_frontend_actions_schema.zzv()) {
      apply_xmlContentType(_frontend_actions_schema, _android_action_package);
    }
    if (_frontend_actions_schema.zzs()) {
      apply_appInteractionInfo(_frontend_actions_schema, _android_action_package);
    }
    return _android_action_package.zzo();
  }

  void apply_action(zzaiy _frontend_actions_schema, zzgn _android_action_package) {
    for (zzaip _frontend_action : _frontend_actions_schema.zzg()) {
      // Actions do not use an injected function but the static actionConverter, so a function
      // passed to the constructor has no effect on this step.
      _android_action_package.zza(FrontendActionsSchemaConverter.actionConverter.apply(_frontend_action));
    }
  }

  void apply_entitySet(zzaiy _frontend_actions_schema,
      zzgn _android_action_package) {
    // An empty list adds no entity sets. Two entries give two appended results in the same order.
    for (zzajm _frontend_action : _frontend_actions_schema.zzh()) {
      zzfj _entitySet = entitySetConverter.apply(_frontend_action);
      _android_action_package.zzb(_entitySet);
    }
  }

  void apply_localizedAndroidPackage(zzaiy _frontend_actions_schema,
      zzgn _android_action_package) {
    for (zzakh _localized_package : _frontend_actions_schema.zzi()) {
      zzhg _localizedPackage = localeSpecificActionsSchemaConverter.apply(_localized_package);
      _android_action_package.zzc(_localizedPackage);
    }
  }

  void apply_appWidgetsInfo(zzaiy _frontend_actions_schema,
      zzgn _android_action_package) {
    _android_action_package.zzf(
        FrontendActionsSchemaConverter.widgetInfoConverter.apply(_frontend_actions_schema.zzf()));
  }

  void apply_xmlContentType(zzaiy _frontend_actions_schema,
      zzgn _android_action_package) {
    _android_action_package.zzi(
        FrontendActionsSchemaConverter.frontendXmlContentTypeConverter.apply(_frontend_actions_schema.zzc()));
  }

  void apply_appInteractionInfo(zzaiy _frontend_actions_schema,
      zzgn _android_action_package) {
    _android_action_package.zze(
        FrontendActionsSchemaConverter.appInteractionInfoConverter.apply(_frontend_actions_schema.zze()));
  }

  zzgn newApplyBuilder(zzaiy _frontend_actions_schema) {
    return zzgo.zzc();
  }
}
