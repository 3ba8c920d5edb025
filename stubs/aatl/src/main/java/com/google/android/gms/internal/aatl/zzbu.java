/*
 * Stand-in (stubs/aatl) for a class of the App Actions test library's internal package, which no
 * served package holds: the fulfiller. Given an app, an intent name and the values of the
 * intent's parameters, it takes the app's actions of that intent in their order and, in each, the
 * fulfillment options in their order, and serves the first option it can: a deep link or an App
 * Actions service whose URL template has every key it requires. The template (RFC 6570, levels 1
 * to 3) is expanded with the values, each template key taking the value of the intent parameter
 * the template's parameter map names for it. Options of other modes (slices, widgets) are not
 * served here.
 */
package com.google.android.gms.internal.aatl;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class zzbu {
  private final zzcn actionsPackage;

  private zzbu(zzcn actionsPackage) {
    this.actionsPackage = actionsPackage;
  }

  public static zzbu zza(zzcn actionsPackage) {
    return new zzbu(actionsPackage);
  }

  /**
   * Fulfills the intent of the app with the parameter values; empty when no option of the
   * intent's actions can be served. The last argument is not used.
   */
  public Optional<zzbv> zzb(
      String packageName, String intentName, Map<String, zzagf> parameters, Optional<?> unused) {
    for (zzo action : actionsPackage.zzb(packageName)) {
      if (!action.zze().zzf().equals(intentName)) {
        continue;
      }
      for (zzm option : action.zzc().zze()) {
        zzj mode = option.zzc();
        if (mode != zzj.DEEPLINK && mode != zzj.APP_ACTIONS_SERVICE) {
          continue;
        }
        if (!option.zzl()) {
          continue;
        }
        Optional<String> url = expand(option.zze(), parameters);
        if (url.isPresent()) {
          return Optional.of(new zzbv(mode, url.get()));
        }
      }
    }
    return Optional.empty();
  }

  /** The template expanded with the values; empty when a required key has no value. */
  private static Optional<String> expand(zzbn urlTemplate, Map<String, zzagf> parameters) {
    Map<String, String> values = new HashMap<>();
    for (Map.Entry<String, String> key : urlTemplate.zzi().entrySet()) {
      zzagf value = parameters.get(key.getValue());
      if (value != null && value.zzg()) {
        values.put(key.getKey(), value.zzf());
      }
    }
    for (Map.Entry<String, zzagf> parameter : parameters.entrySet()) {
      if (!urlTemplate.zzi().containsValue(parameter.getKey()) && parameter.getValue().zzg()) {
        values.putIfAbsent(parameter.getKey(), parameter.getValue().zzf());
      }
    }
    for (String required : urlTemplate.zzg()) {
      if (!values.containsKey(required)) {
        return Optional.empty();
      }
    }
    return Optional.of(expandTemplate(urlTemplate.zze(), values));
  }

  /** Expands each {expression} of an RFC 6570 template; undefined variables are left out. */
  static String expandTemplate(String template, Map<String, String> values) {
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < template.length()) {
      int open = template.indexOf('{', i);
      if (open == -1) {
        out.append(template, i, template.length());
        break;
      }
      int close = template.indexOf('}', open);
      if (close == -1) {
        out.append(template, i, template.length());
        break;
      }
      out.append(template, i, open);
      out.append(expandExpression(template.substring(open + 1, close), values));
      i = close + 1;
    }
    return out.toString();
  }

  private static String expandExpression(String expression, Map<String, String> values) {
    char operator = expression.isEmpty() ? 0 : expression.charAt(0);
    String first = "";
    String separator = ",";
    boolean named = false;
    boolean ifEmpty = false;
    boolean allowReserved = false;
    switch (operator) {
      case '+':
        allowReserved = true;
        break;
      case '#':
        first = "#";
        allowReserved = true;
        break;
      case '.':
        first = ".";
        separator = ".";
        break;
      case '/':
        first = "/";
        separator = "/";
        break;
      case ';':
        first = ";";
        separator = ";";
        named = true;
        break;
      case '?':
        first = "?";
        separator = "&";
        named = true;
        ifEmpty = true;
        break;
      case '&':
        first = "&";
        separator = "&";
        named = true;
        ifEmpty = true;
        break;
      default:
        operator = 0;
        break;
    }
    String variables = operator == 0 ? expression : expression.substring(1);
    List<String> parts = new ArrayList<>();
    for (String variable : variables.split(",")) {
      String name = variable.trim();
      int prefix = -1;
      int colon = name.indexOf(':');
      if (colon != -1) {
        prefix = Integer.parseInt(name.substring(colon + 1));
        name = name.substring(0, colon);
      }
      if (name.endsWith("*")) {
        name = name.substring(0, name.length() - 1);
      }
      String value = values.get(name);
      if (value == null) {
        continue;
      }
      if (prefix >= 0 && prefix < value.length()) {
        value = value.substring(0, prefix);
      }
      String encoded = encode(value, allowReserved);
      if (!named) {
        parts.add(encoded);
      } else if (value.isEmpty()) {
        parts.add(ifEmpty ? name + "=" : name);
      } else {
        parts.add(name + "=" + encoded);
      }
    }
    if (parts.isEmpty()) {
      return "";
    }
    return first + String.join(separator, parts);
  }

  private static final String UNRESERVED = "-._~";
  private static final String RESERVED = ":/?#[]@!$&'()*+,;=";

  private static String encode(String value, boolean allowReserved) {
    StringBuilder out = new StringBuilder();
    for (byte b : value.getBytes(StandardCharsets.UTF_8)) {
      char c = (char) (b & 0xff);
      if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
          || UNRESERVED.indexOf(c) >= 0 || (allowReserved && RESERVED.indexOf(c) >= 0)) {
        out.append(c);
      } else {
        out.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
            .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
      }
    }
    return out.toString();
  }
}
