/*
 * A resource name template with {variable} segments, such as "androidApps/{package}/versions/{v}".
 * instantiate fills each variable from key/value pairs given in turn; a variable with no value
 * fails with IllegalArgumentException.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PathTemplate {
  private static final Pattern VARIABLE = Pattern.compile("\\{([^}=]+)\\}");

  private final String template;

  private PathTemplate(String template) {
    this.template = template;
  }

  @NonNull
  static PathTemplate create(@NonNull String template) {
    return new PathTemplate(template);
  }

  /** Returns the name with each variable replaced by its value; keysAndValues alternate. */
  @NonNull
  String instantiate(@NonNull String... keysAndValues) {
    Map<String, String> values = new HashMap<>();
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      values.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    Matcher matcher = VARIABLE.matcher(template);
    StringBuffer name = new StringBuffer();
    while (matcher.find()) {
      String value = values.get(matcher.group(1));
      if (value == null) {
        throw new IllegalArgumentException(
            "Unbound variable '" + matcher.group(1) + "' in template " + template);
      }
      matcher.appendReplacement(name, Matcher.quoteReplacement(value));
    }
    matcher.appendTail(name);
    return name.toString();
  }

  @Override
  public String toString() {
    return template;
  }
}
