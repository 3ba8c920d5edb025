/*
 * Turns resources keyed by Android resource qualifier strings into resources keyed by locale.
 * configToLocale is the shared step: it maps "(default)" to DEFAULT_LOCALE, pulls language and
 * country out of a qualifier with CONFIG_NAME, and keeps the result only if it appears in the
 * caller's set of locales. The two fromConfigResources overloads apply it to every config of a
 * zzrr or zztn. findLocalizedResourceValue reads the result back, falling back to DEFAULT_LOCALE.
 */
package com.google.assistant.appactions.testing.aatl.parser.utils;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpn;
import com.google.android.gms.internal.aatl.zzpo;
import com.google.android.gms.internal.aatl.zzrr;
import com.google.android.gms.internal.aatl.zztn;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Class which contains static methods for resolving and reading the locale resources. */
public class LocaleResources {
  /** The name of the default configuration */
  @NonNull public static final String DEFAULT_CONFIGURATION = "(default)";
  /** The default locale, which lacks a country code. */
  @NonNull public static final String DEFAULT_LOCALE = "--_--";

  /**
   * A regular expression for an Android resource qualifier spec, using numbered groups. It is
   * permissive in its definition of country code and language strings.
   */
  private static final Pattern CONFIG_NAME =
      Pattern.compile(
          "^" // the qualifier start marker
              + "(-?\\d+mcc)?" // optional the mobile country code
              + "(-?\\d+mnc)?" // optional the mobile network code
              + "-?"
              + "([a-zA-Z]{2,3})" // the language code
              + "(-r([a-zA-Z]{2,3}))?" // the optional country code
              + "($|-.*)"); // the remainder of the configuration.

  /**
   * Returns a map from the localities that have resources to those resources. Configurations
   * without a known locale will be mapped to {@link LocaleResources#DEFAULT_LOCALE}.
   *
   * @param locales the locales to extract localized resources.
   * @param configToResources map from resource qualifier spec to the un-localized resources.
   * @return the locale specific resources of appropriate locality.
   */
  public static <T> zzrr<String, T> fromConfigResources(
      Set<String> locales, zzrr<String, T> configToResources) {
    // A fresh container is built and the input is only read; every unrecognised config, along with
    // "(default)", is passed to zzm under the same DEFAULT_LOCALE key.
    zzrr<String, T> localeToResourceMap = zzpo.zzn();
    for (String config : configToResources.zzl()) {
      localeToResourceMap.zzm(
          configToLocale(config, locales).orElse(DEFAULT_LOCALE), configToResources.zzc(config));
    }
    return localeToResourceMap;
  }

  /**
   * Returns a table from the localities that have resources to those resources. Configurations
   * without a known locale will be mapped to {@link LocaleResources#DEFAULT_LOCALE}.
   *
   * @param locales the locales to extract localized resources.
   * @param configToSecondaryKeyToValue table of un-localized resources, keyed by resource qualifier
   *     spec.
   * @return the locale specific resources of appropriate locality.
   */
  public static <T, U>
      zztn<T, String, U> fromConfigResources(
          Set<String> locales, zztn<T, String, U> configToSecondaryKeyToValue) {
    zztn<T, String, U> localeToSecondaryKeyToValue = zzpn.zzj();
    Map<String, ? extends Map<T, U>> rowMap = configToSecondaryKeyToValue.zzn();
    // Rows are visited in rowMap's iteration order, which decides which unrecognised config gets
    // to fill a DEFAULT_LOCALE cell first.
    for (String config : rowMap.keySet()) {
      Optional<String> maybeLocale = configToLocale(config, locales);
      for (Map.Entry<T, U> entry : rowMap.get(config).entrySet()) {
        // An explicit "(default)" config resolves to Optional.of(DEFAULT_LOCALE) and so takes the
        // else branch, written without the check below, whereas unrecognised configs only write
        // when zzh is false for that key and DEFAULT_LOCALE.
        if (maybeLocale.isEmpty()) {
          // Configurations without a known locale fall back to the default locale; the first
          // value found for a key is kept.
          if (localeToSecondaryKeyToValue.zzh(entry.getKey(), DEFAULT_LOCALE)) {
            continue;
          }
          localeToSecondaryKeyToValue.zzb(entry.getKey(), DEFAULT_LOCALE, entry.getValue());
        } else {
          localeToSecondaryKeyToValue.zzb(entry.getKey(), maybeLocale.get(), entry.getValue());
        }
      }
    }
    return localeToSecondaryKeyToValue;
  }

  /** Resolves a specific config to locale, or returns empty if unknown. */
  static Optional<String> configToLocale(String config, Set<String> defaultLocales) {
    if (config.equals(DEFAULT_CONFIGURATION)) {
      return Optional.of(DEFAULT_LOCALE);
    }
    // Example: "fr-rCA-land" gives language "fr" and country "CA", so "fr_CA" is tried first and
    // "fr" second; "v21" does not match at all and yields empty.
    Matcher matcher = CONFIG_NAME.matcher(config);
    if (matcher.matches()) {
      String locale = matcher.group(3);
      String countryCode = matcher.group(5);
      locale += "_" + countryCode;
      // Only entries present in defaultLocales are returned; a matching qualifier whose language
      // is absent from the set still yields empty, and the overloads above then use
      // DEFAULT_LOCALE.
      if (defaultLocales.contains(locale)) {
        return Optional.of(locale);
      }
      // Fall back to the language code alone.
      if (defaultLocales.contains(matcher.group(3))) {
        return Optional.of(matcher.group(3));
      }
    }
    return Optional.empty();
  }

  /**
   * Returns the value for {@code keyToSearch} with the given {@code locale}, defaulting to the
   * default locale in case the value is not present for the given {@code locale}. Returns {@code
   * null}, if the value for default locale is also not present.
   */
  public static <ResourceT, ValueT> ValueT findLocalizedResourceValue(
      ResourceT keyToSearch,
      String locale,
      zztn<ResourceT, String, ValueT> configToResource) {
    // Tries the exact (key, locale) cell first, then (key, DEFAULT_LOCALE), each guarded by zzh
    // before zza reads it; null comes back when neither check passes, and ResourceValue treats
    // that null as an unresolvable reference.
    return configToResource.zzh(keyToSearch, locale)
        ? configToResource.zza(keyToSearch, locale)
        : (configToResource.zzh(keyToSearch, DEFAULT_LOCALE)
           ? configToResource.zza(keyToSearch, DEFAULT_LOCALE) : null);
  }
}
