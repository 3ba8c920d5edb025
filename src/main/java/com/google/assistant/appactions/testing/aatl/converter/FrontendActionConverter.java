/*
 * Turns one action from the source schema into its frontend form through three hooks overridden
 * from AutoConverter_FrontendActionConverter. apply_intent handles the name, parameters, entity
 * sets and query patterns, apply_fulfillment handles the fulfillment options, and apply_label
 * copies the label. Parameter types are rewritten from schema.org URLs to short SchemaOrg_ names,
 * and query patterns are then rewritten so each $param placeholder carries its type. The query
 * rewrite reads parameters back from the intent builder, so it depends on the parameters having
 * been set first.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import com.google.android.gms.internal.aatl.zzaip;
import com.google.android.gms.internal.aatl.zzajq;
import com.google.android.gms.internal.aatl.zzakc;
import com.google.android.gms.internal.aatl.zzakr;
import com.google.android.gms.internal.aatl.zzakw;
import com.google.android.gms.internal.aatl.zzem;
import com.google.android.gms.internal.aatl.zzen;
import com.google.android.gms.internal.aatl.zzes;
import com.google.android.gms.internal.aatl.zzev;
import com.google.android.gms.internal.aatl.zzew;
import com.google.android.gms.internal.aatl.zzfl;
import com.google.android.gms.internal.aatl.zzfm;
import com.google.android.gms.internal.aatl.zzfn;
import com.google.android.gms.internal.aatl.zzfo;
import com.google.android.gms.internal.aatl.zzga;
import com.google.android.gms.internal.aatl.zzgb;
import com.google.android.gms.internal.aatl.zzgc;
import com.google.android.gms.internal.aatl.zzgd;
import com.google.android.gms.internal.aatl.zzgf;
import com.google.android.gms.internal.aatl.zzgg;
import com.google.android.gms.internal.aatl.zzhv;
import com.google.android.gms.internal.aatl.zzhx;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

class FrontendActionConverter
    extends AutoConverter_FrontendActionConverter {

  private static final String INTENT_NAME_PREFIX = "actions.intent.";

  /**
   * Immutable lookup from the four supported schema.org type URLs to short type names; both
   * lookups below leave any other type string as it is.
   */
  private static final zzqg<String, String> SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL =
      new zzqd<String, String>()
          .zza("https://schema.org/Date", "SchemaOrg_Date")
          .zza("https://schema.org/Number", "SchemaOrg_Number")
          .zza("https://schema.org/Text", "SchemaOrg_Text")
          .zza("https://schema.org/Time", "SchemaOrg_Time")
          .zzd();

  /**
   * A regex pattern to match a parameter placeholder in a query string, such as {@code $foo} in
   * TestIntent?foo=$foo. Use capturing group 1 to obtain foo.
   */
  private static final Pattern QUERY_PATTERN_PARAM_REGEX = Pattern.compile("\\$([\\w.]*\\w)");

  private static final FulfillmentModeConverter FULFILLMENT_MODE_CONVERTER =
      new FulfillmentModeConverter();

  private static zzpy<String> insertSchemaOrgTypes(
      zzpy<String> v1Queries, zzgd intentParameters) {
    zzqg<String, String> typesByParamName =
        createTypesByParamNameMap(intentParameters);
    // No parameters means nothing to insert, so the original list object is returned without
    // copying.
    if (typesByParamName.isEmpty()) {
      return v1Queries;
    }

    zzpv<String> v2Queries = new zzpv<>();
    int size = v1Queries.size();
    for (int i = 0; i < size; i++) {
      // Each query is rewritten independently, and the input order is kept.
      v2Queries.zze(insertSchemaOrgTypes(v1Queries.get(i), typesByParamName));
    }

    return v2Queries.zzh();
  }

  private static String insertSchemaOrgTypes(
      String v1Query, zzqg<String, String> typesByParamName) {
    StringBuilder v2Query = new StringBuilder();
    Matcher matcher = QUERY_PATTERN_PARAM_REGEX.matcher(v1Query);
    int start = 0;
    // Example: with foo typed SchemaOrg_Text, TestIntent?foo=$foo becomes
    // TestIntent?foo=$SchemaOrg_Text:foo. Text between matches is copied unchanged, and the
    // captured name is a run of word characters and dots that ends in a word character.
    while (matcher.find()) {
      v2Query.append(v1Query, start, matcher.start());
      String paramName = matcher.group(1);
      String type = typesByParamName.get(paramName);
      if (type == null) {
        // A placeholder whose name matches no parameter is still rewritten, with an empty type, so
        // $bar becomes $:bar.
        type = "";
      }
      v2Query.append("$").append(type).append(":").append(paramName);
      start = matcher.end(0);
    }
    // Copies any tail after the last placeholder; with no matches the whole query is copied
    // unchanged.
    return v2Query.append(v1Query, start, v1Query.length()).toString();
  }

  private static zzfo convertToEntitySetReference(
      zzajq entitySetReference) {
    zzfl builder = zzfo.zzd();
    builder.zzd(entitySetReference.zzg());
    builder.zzg(entitySetReference.zzk());
    // A filter takes precedence: when one is present, the zzf list is not copied even if it is
    // non-empty.
    if (entitySetReference.zzl()) {
      zzfm filterBuilder = zzfn.zza();
      filterBuilder.zzb(entitySetReference.zzd().zzf());
      filterBuilder.zza(entitySetReference.zzd().zze());
      builder.zze(filterBuilder);
    } else if (!entitySetReference.zzf().isEmpty()) {
      builder.zzc(entitySetReference.zzf());
    }
    return builder.zzo();
  }

  private static zzgc convertToV2Parameter(
      zzakr v1Parameter, boolean fromCustomIntent) {
    String name = v1Parameter.zzf();
    String type;
    // For a custom intent, the first entry of the parameter's type list wins and no URL mapping is
    // applied. A custom parameter with an empty list falls back to the single-type path below.
    if (fromCustomIntent && v1Parameter.zza() > 0) {
      type = v1Parameter.zzc(0).zzf();
    } else {
      type = v1Parameter.zzg();
      // Example: the schema.org Number URL becomes SchemaOrg_Number, while an unmapped type string
      // passes through as is.
      if (SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.containsKey(type)) {
        type = SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.get(type);
      }
    }

    zzgb builder = zzgc.zza();
    builder.zzc(name);
    builder.zzd(type);
    builder.zza(
        v1Parameter
            .zzh()
            .stream()
            .map(FrontendActionConverter::convertToEntitySetReference)
            .collect(Collectors.toList()));
    return builder.zzo();
  }

  private static zzhx convertUrlTemplate(
      zzakw urlTemplate) {
    zzhv builder = zzhx.zza();
    builder.zzd(urlTemplate.zze());
    builder.zzc(urlTemplate.zzi());
    builder.zzb(urlTemplate.zzg());
    builder.zza(urlTemplate.zzf());
    return builder.zzo();
  }

  private static zzqg<String, String> createTypesByParamNameMap(
      zzgd intentParameters) {
    Map<String, String> typesByName = new HashMap<>();
    for (zzgc param : (List<zzgc>) intentParameters.zzg()) {
      String type = param.zzf();
      // Types here were already shortened by convertToV2Parameter, so the lookup mostly passes
      // them through unchanged; if two parameters share a name, the later one's type wins.
      typesByName.put(
          param.zze(), SCHEMA_ORG_TYPE_BY_SCHEMA_ORG_URL.getOrDefault(type, type));
    }

    return zzqg.zzi(typesByName);
  }

  @Override
  void apply_fulfillment(
      zzaip from, zzem toBuilder) {
    zzpv<zzev> fulfillmentOptions = new zzpv<>();
    // Produces one output fulfillment option per input option, in input order, converting or
    // copying the mode, the URL template and the zzf value independently.
    for (zzakc fulfillmentOption : (List<zzakc>) from.zzf()) {
      zzes builder = zzev.zzc();
      builder.zza(FULFILLMENT_MODE_CONVERTER.apply(fulfillmentOption.zzc()));
      builder.zzd(convertUrlTemplate(fulfillmentOption.zze()));
      builder.zzb(fulfillmentOption.zzf());
      fulfillmentOptions.zze((zzev) builder.zzo());
    }

    zzen fulfillmentBuilder = zzew.zza();
    fulfillmentBuilder.zza(fulfillmentOptions.zzh());
    toBuilder.zza(fulfillmentBuilder);
  }

  @Override
  void apply_intent(zzaip from, zzem toBuilder) {
    // Intents outside the built-in namespace are treated as custom intents.
    boolean isCustomIntent = !from.zze().zzf().startsWith(INTENT_NAME_PREFIX);
    zzpv<zzgc> parameters = new zzpv<>();
    for (zzakr parameter : (List<zzakr>) from.zzg()) {
      parameters.zze(convertToV2Parameter(parameter, isCustomIntent));
    }

    zzga intentBuilder =
        (zzga) toBuilder.zze().zzz();

    intentBuilder.zze(from.zze().zzf());
    intentBuilder.zza(parameters.zzh());
    // Entity sets are written only when the source has some; otherwise that builder field is left
    // untouched.
    if (!from.zzh().isEmpty()) {
      zzpv<zzfo> entitySets = new zzpv<>();
      for (zzajq entitySet : (List<zzajq>) from.zzh()) {
        entitySets.zze(convertToEntitySetReference(entitySet));
      }
      intentBuilder.zzb(entitySets.zzh());
    }

    if (!from.zze().zzg().isEmpty()) {
      zzpy<String> queryPatterns =
          insertSchemaOrgTypes(zzpy.zzk(from.zze().zzg()), intentBuilder.zzo());
      zzgf builder = zzgg.zzc();
      builder.zza(queryPatterns);
      intentBuilder.zzf(builder);
    }

    // The intent is written back only after all its fields, including query patterns, are set on
    // its builder.
    toBuilder.zzc(intentBuilder.zzo());
  }

  @Override
  void apply_label(
      zzaip from, zzem toBuilder) {
    toBuilder.zzd(from.zzd().zzd());
  }

  private static class FulfillmentModeConverter
      extends AutoEnumConverter_FrontendActionConverter_FulfillmentModeConverter {}
}
