/*
 * Holds the parsed fields of an Android intent as an AutoValue class built through its Builder,
 * and renders them as an intent URI. toUri takes its prefix from the data URI, replacing a simple
 * scheme with "intent", or writes "intent:" when there is no data. toUriFragment then has
 * toUriInner write the other fields and wraps them in "#Intent;...end;" only if anything was
 * written. Extras get a type prefix from their ResourceValueType. Templated extras are skipped in
 * that pass and listed afterwards in a "{;...};" group.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;
import com.google.android.gms.internal.aatl.zzzg;
import com.google.android.gms.internal.aatl.zzzh;
import com.google.android.gms.internal.aatl.zzzj;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.auto.value.AutoValue;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Optional;
import java.util.regex.Pattern;

/** Class that represents an Android intent. */
@AutoValue
public abstract class AndroidIntent {

  @NonNull
  public static Builder builder() {
    return new AutoValue_AndroidIntent.Builder();
  }

  @NonNull
  public abstract Optional<String> packageName();

  @NonNull
  public abstract Optional<String> className();

  @NonNull
  public abstract Optional<String> action();

  @NonNull
  public abstract Optional<zzzj> data();

  /**
   * This accessor is package-private, so code outside the package reaches extras only through
   * toUri; entries are added with the Builder's extrasBuilder.
   */
  abstract zzqg<String, ResourceValue> extras();

  /**
   * A key listed here is left out of the typed extras even if it is also in extras, and is written
   * in the templated group instead.
   */
  public abstract zzpy<String> templatedExtras();

  @NonNull
  public abstract Optional<String> identifier();

  // Simple scheme is an ASCII alphanumeric plus '.', '+', and '-'.
  private static final Pattern SCHEME_PATTERN = Pattern.compile("^[a-zA-Z0-9.+-]+$");

  /**
   * The class part is passed through zzzg.zza(packageName).zzb, so its output depends on the
   * package. The joined "package/class" is later written into component= without zzzh escaping.
   */
  private static String getComponentString(String packageName, String className) {
    return packageName + "/" + zzzg.zza(packageName).zzb(className);
  }

  /** The Builder of {@link AndroidIntent}. */
  @AutoValue.Builder
  public abstract static class Builder {
    @NonNull
    public abstract Builder setPackageName(@NonNull String packageName);

    @NonNull
    public abstract Builder setClassName(@NonNull String className);

    @NonNull
    public abstract Builder setAction(@NonNull String action);

    public abstract Builder setData(zzzj data);

    public abstract zzqd<String, ResourceValue> extrasBuilder();

    public abstract zzpv<String> templatedExtrasBuilder();

    @NonNull
    public abstract Builder setIdentifier(@NonNull String identifier);

    @NonNull
    public abstract AndroidIntent build();
  }

  /** Returns a 'toUri' representation of an Android intent. */
  @NonNull
  public String toUri() {
    StringBuilder intentUriBuilder = new StringBuilder();
    Optional<String> scheme = Optional.empty();
    Optional<String> component = Optional.empty();
    // component= needs both package and class; a package alone still gives package= but no
    // component=.
    if (packageName().isPresent() && className().isPresent()) {
      component = Optional.of(getComponentString(packageName().get(), className().get()));
    }
    if (data().isPresent()) {
      String uri = data().get().toString();
      int schemeOffset = uri.indexOf(':');
      if (schemeOffset != -1) {
        String lowercaseScheme = uri.substring(0, schemeOffset);
        if (SCHEME_PATTERN.matcher(lowercaseScheme).matches()) {
          scheme = Optional.of(lowercaseScheme);
        }
      }
      if (scheme.isPresent()) {
        // Append "intent" but remove the previous scheme, if any.
        intentUriBuilder.append("intent");
        uri = uri.substring(schemeOffset);
      }
      // Data with no valid scheme is appended whole, with no "intent" prefix added.
      intentUriBuilder.append(uri);
    } else {
      // Without data the URI always starts with "intent:", so an intent with only action A gives
      // "intent:#Intent;action=A;end;".
      intentUriBuilder.append("intent:");
    }
    toUriFragment(intentUriBuilder, scheme, component);

    return intentUriBuilder.toString();
  }

  private void toUriFragment(
      StringBuilder uriBuilder, Optional<String> scheme, Optional<String> component) {
    StringBuilder fragmentBuilder = new StringBuilder();
    toUriInner(fragmentBuilder, scheme, component);
    // If there is nothing to put in the fragment, such as data without a valid scheme and no other
    // fields, no "#Intent;" section is written.
    if (fragmentBuilder.length() > 0) {
      uriBuilder
          .append("#Intent;")
          .append(fragmentBuilder)
          .append("end;");
    }
  }

  /** This is used only for the simple types and ignores anything with a complex structure. */
  private void toUriInner(
      StringBuilder intentUriBuilder, Optional<String> scheme, Optional<String> component) {
    // Fields are always written in this order: scheme, identifier, package, component, action,
    // typed extras, then the templated group.
    if (scheme.isPresent()) {
      intentUriBuilder.append("scheme=").append(scheme.get()).append(';');
    }
    if (identifier().isPresent()) {
      intentUriBuilder
          .append("identifier=")
          .append(zzzh.zza().zza(identifier().get()))
          .append(';');
    }
    if (packageName().isPresent()) {
      intentUriBuilder
          .append("package=")
          .append(zzzh.zza().zza(packageName().get()))
          .append(';');
    }
    if (component.isPresent()) {
      intentUriBuilder
          .append("component=")
          .append(component.get())
          .append(';');
    }
    if (action().isPresent()) {
      intentUriBuilder.append("action=").append(zzzh.zza().zza(action().get())).append(';');
    }
    Iterator<String> keyIterator = extras().keySet().zze_3();
    while (keyIterator.hasNext()) {
      String key = keyIterator.next();
      if (templatedExtras().contains(key)) {
        continue;
      }
      ResourceValue value = extras().get(key);
      // Strings get "S.", booleans "B.", floats "f." and both int types "i.". Any other type, such
      // as references, colors or hex ints, is left out. Both key and value go through zzzh, so a
      // string extra q with value hi becomes "S.q=hi;".
      if (value.getType().equals(ResourceValueType.TYPE_STRING)) {
        intentUriBuilder.append("S.");
      } else if (value.getType().equals(ResourceValueType.TYPE_INT_BOOLEAN)) {
        intentUriBuilder.append("B.");
      } else if (value.getType().equals(ResourceValueType.TYPE_FLOAT)) {
        intentUriBuilder.append("f.");
      } else if (value.getType().equals(ResourceValueType.TYPE_INT_DEC)
          || value.getType().equals(ResourceValueType.TYPE_INT)) {
        intentUriBuilder.append("i.");
      } else {
        continue;
      }
      intentUriBuilder
          .append(zzzh.zza().zza(key))
          .append('=')
          .append(zzzh.zza().zza(String.valueOf(value.getValue())))
          .append(';');
    }
    if (!templatedExtras().isEmpty()) {
      // remove that last semicolon
      if (intentUriBuilder.length() > 0) {
        // Removes the ';' that closes the last field so the group attaches to it, for example
        // "action=A;" becomes "action=A{;S.x,S.y};". When nothing was written before, the group
        // stands alone as "{;S.x};".
        intentUriBuilder.deleteCharAt(intentUriBuilder.length() - 1);
      }
      intentUriBuilder.append("{;");
      zzpy<String> templatedExtras = templatedExtras();
      ListIterator<String> templatedExtraIterator = templatedExtras.listIterator(0);
      while (templatedExtraIterator.hasNext()) {
        String templatedExtra = templatedExtraIterator.next();
        // Every templated extra is written with the string prefix "S.", with commas only between
        // names and none after the last one.
        intentUriBuilder.append("S.").append(zzzh.zza().zza(templatedExtra));
        if (templatedExtraIterator.hasNext()) {
          intentUriBuilder.append(',');
        }
      }
      intentUriBuilder.append("};");
    }
  }
}
