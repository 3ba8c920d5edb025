/*
 * Turns the parsed shortcuts.xml into the actions schema (zzaiy) that the converters take. Each
 * <capability> becomes one action: its name is the intent, its query patterns the intent's, and
 * each fulfillment one fulfillment option. An <intent> with a <url-template> keeps that template;
 * one without is written as an intent: URI (AndroidIntent.toUri) whose parameters are templated
 * string extras "S.<key>". In both, each parameter's key maps to its name, and the keys of
 * required parameters must have a value. A <service> becomes a URL of its identifier and name with
 * the parameters as query fields. The first error found by the XML parser, a value that can't be
 * resolved, or a check of ActionsSchemaFromShortcutsValidator that fails, is thrown.
 */
package com.google.assistant.appactions.testing.aatl.parser;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzain;
import com.google.android.gms.internal.aatl.zzaio;
import com.google.android.gms.internal.aatl.zzaiq;
import com.google.android.gms.internal.aatl.zzair;
import com.google.android.gms.internal.aatl.zzais;
import com.google.android.gms.internal.aatl.zzaiw;
import com.google.android.gms.internal.aatl.zzaix;
import com.google.android.gms.internal.aatl.zzaiy;
import com.google.android.gms.internal.aatl.zzajy;
import com.google.android.gms.internal.aatl.zzaka;
import com.google.android.gms.internal.aatl.zzakc;
import com.google.android.gms.internal.aatl.zzakp;
import com.google.android.gms.internal.aatl.zzaku;
import com.google.android.gms.internal.aatl.zzakw;
import com.google.android.gms.internal.aatl.zzzh;
import com.google.android.gms.internal.aatl.zzzj;
import com.google.assistant.appactions.testing.aatl.parser.exception.ParseException;
import com.google.assistant.appactions.testing.aatl.parser.utils.LocaleResources;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.values.AndroidIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.Capability;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityFulfillment;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityIntent;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityParameter;
import com.google.assistant.appactions.testing.aatl.parser.values.CapabilityService;
import com.google.assistant.appactions.testing.aatl.parser.values.ParsedShortcuts;
import com.google.assistant.appactions.testing.aatl.parser.values.ShortcutExtra;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

final class ShortcutsToActionsSchemaConverter {
  private static final String CAPABILITY_TAG = "<capability>";
  private static final String INTENT_TAG = "<intent>";
  private static final String URL_TEMPLATE_TAG = "<url-template>";
  private static final String SERVICE_TAG = "<service>";
  private static final String PARAMETER_TAG = "<parameter>";
  private static final String EXTRA_TAG = "<extra>";
  private static final String DEFAULT_LOCALE = LocaleResources.DEFAULT_LOCALE;

  private ShortcutsToActionsSchemaConverter() {}

  static zzaiy convert(
      ParsedShortcuts parsedShortcuts,
      LocalizationContext localizationContext,
      Optional<String> packageName)
      throws ParseException {
    if (!parsedShortcuts.parseExceptions().isEmpty()) {
      throw parsedShortcuts.parseExceptions().get(0);
    }
    localizationContext.setLocale(DEFAULT_LOCALE);
    zzaiw schema = zzaiy.zza();
    schema.zze(zzaix.SHORTCUTS);
    for (Capability capability : parsedShortcuts.capabilityList()) {
      schema.zza(convertCapability(capability, localizationContext, packageName));
    }
    zzaiy actionsSchema = schema.zzo();
    new ActionsSchemaFromShortcutsValidator().validate(actionsSchema);
    return actionsSchema;
  }

  private static zzaip convertCapability(
      Capability capability, LocalizationContext context, Optional<String> packageName)
      throws ParseException {
    String name =
        context.resolveRequiredStringValue(
            capability.name().orElse(null), CAPABILITY_TAG, "android:name");
    List<String> queryPatterns =
        context.resolveOptionalStringArrayReference(
            capability.queryPatterns().orElse(null), CAPABILITY_TAG, "app:queryPatterns",
            DEFAULT_LOCALE);
    zzaio intent = zzaiq.zza();
    intent.zza(name);
    intent.zzb(queryPatterns);
    zzain action = zzaip.zza();
    action.zza(intent.zzo());
    zzais label = zzair.zza();
    label.zza(name);
    action.zzb(label.zzo());
    Set<String> parameterNames = new LinkedHashSet<>();
    for (CapabilityFulfillment fulfillment : capability.capabilityFulfillmentList()) {
      switch (fulfillment.getFulfillmentKind()) {
        case INTENT_FULFILLMENT:
          CapabilityIntent capabilityIntent = fulfillment.intentFulfillment();
          action.zzc(convertIntent(capabilityIntent, context, packageName));
          addParameterNames(capabilityIntent.capabilityParameterList(), context, parameterNames);
          break;
        case SERVICE_FULFILLMENT:
          CapabilityService service = fulfillment.serviceFulfillment();
          action.zzc(convertService(service, context));
          addParameterNames(service.capabilityParameterList(), context, parameterNames);
          break;
        case APP_WIDGET_FULFILLMENT:
          zzaka widget = zzakc.zza();
          widget.zza(zzajy.APP_WIDGET);
          action.zzc(widget.zzo());
          addParameterNames(
              fulfillment.appWidgetFulfillment().capabilityParameterList(), context,
              parameterNames);
          break;
        default:
          break;
      }
    }
    for (String parameterName : parameterNames) {
      zzakp parameter = com.google.android.gms.internal.aatl.zzakr.zzb();
      parameter.zza(parameterName);
      action.zzd(parameter.zzo());
    }
    return action.zzo();
  }

  private static void addParameterNames(
      List<CapabilityParameter> parameters, LocalizationContext context, Set<String> names)
      throws ParseException {
    for (CapabilityParameter parameter : parameters) {
      names.add(
          context.resolveRequiredStringValue(
              parameter.name().orElse(null), PARAMETER_TAG, "android:name"));
    }
  }

  private static zzakc convertIntent(
      CapabilityIntent capabilityIntent, LocalizationContext context, Optional<String> packageName)
      throws ParseException {
    zzaku urlTemplate = zzakw.zza();
    List<String> keys = new ArrayList<>();
    String prefix = capabilityIntent.urlTemplate().isPresent() ? "" : "S.";
    for (CapabilityParameter parameter : capabilityIntent.capabilityParameterList()) {
      String name =
          context.resolveRequiredStringValue(
              parameter.name().orElse(null), PARAMETER_TAG, "android:name");
      String key =
          parameter.key().isPresent()
              ? context.resolveRequiredStringValue(parameter.key().get(), PARAMETER_TAG, "android:key")
              : name;
      keys.add(key);
      urlTemplate.zzc(prefix + key, name);
      if (parameter.required().isPresent()
          && context.resolveOptionalBoolValue(parameter.required().get(), PARAMETER_TAG,
              "android:required").orElse(false)) {
        urlTemplate.zzb(prefix + key);
      }
    }
    if (capabilityIntent.urlTemplate().isPresent()) {
      urlTemplate.zzd(
          context.resolveRequiredStringValue(
              capabilityIntent.urlTemplate().get(), URL_TEMPLATE_TAG, "android:value"));
    } else {
      AndroidIntent.Builder androidIntent = AndroidIntent.builder();
      Optional<String> targetPackage =
          resolve(capabilityIntent.targetPackage(), context, "android:targetPackage");
      if (targetPackage.isPresent() || packageName.isPresent()) {
        androidIntent.setPackageName(targetPackage.orElseGet(packageName::get));
      }
      resolve(capabilityIntent.targetClass(), context, "android:targetClass")
          .ifPresent(androidIntent::setClassName);
      resolve(capabilityIntent.action(), context, "android:action")
          .ifPresent(androidIntent::setAction);
      resolve(capabilityIntent.data(), context, "android:data")
          .ifPresent(data -> androidIntent.setData(zzzj.zza(data)));
      for (ShortcutExtra extra : capabilityIntent.extraList()) {
        String extraKey =
            context.resolveRequiredStringValue(extra.key().orElse(null), EXTRA_TAG, "android:key");
        if (extra.value().isPresent()) {
          androidIntent.extrasBuilder().zza(extraKey, extra.value().get());
        }
      }
      for (String key : keys) {
        androidIntent.templatedExtrasBuilder().zze(key);
      }
      urlTemplate.zzd(androidIntent.build().toUri());
    }
    zzaka option = zzakc.zza();
    option.zza(capabilityIntent.fulfillmentMode().orElse(zzajy.DEEPLINK));
    option.zzb(urlTemplate.zzo());
    return option.zzo();
  }

  private static zzakc convertService(CapabilityService service, LocalizationContext context)
      throws ParseException {
    StringBuilder template = new StringBuilder("?identifier=");
    template.append(zzzh.zza().zza(resolve(service.id(), context, "android:identifier").orElse("")));
    template.append("&name=");
    template.append(zzzh.zza().zza(resolve(service.name(), context, "android:name").orElse("")));
    zzaku urlTemplate = zzakw.zza();
    List<String> keys = new ArrayList<>();
    for (CapabilityParameter parameter : service.capabilityParameterList()) {
      String name =
          context.resolveRequiredStringValue(
              parameter.name().orElse(null), PARAMETER_TAG, "android:name");
      String key =
          parameter.key().isPresent()
              ? context.resolveRequiredStringValue(parameter.key().get(), PARAMETER_TAG, "android:key")
              : name;
      keys.add(key);
      urlTemplate.zzc(key, name);
    }
    if (!keys.isEmpty()) {
      template.append("{&").append(String.join(",", keys)).append('}');
    }
    urlTemplate.zzd(template.toString());
    zzaka option = zzakc.zza();
    option.zza(zzajy.APP_ACTIONS_SERVICE);
    option.zzb(urlTemplate.zzo());
    return option.zzo();
  }

  private static Optional<String> resolve(
      Optional<ResourceValue> value, LocalizationContext context, String attribute)
      throws ParseException {
    if (!value.isPresent()) {
      return Optional.empty();
    }
    return Optional.ofNullable(
        context.resolveOptionalStringReference(value.get(), SERVICE_TAG, attribute, DEFAULT_LOCALE));
  }
}
