/*
 * The AutoValue implementation of AndroidIntent: a read-only value object, built only through its
 * Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.android.gms.internal.aatl.zzqd;
import com.google.android.gms.internal.aatl.zzqg;
import com.google.android.gms.internal.aatl.zzzg;
import com.google.android.gms.internal.aatl.zzzh;
import com.google.android.gms.internal.aatl.zzzj;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.Optional;
import java.util.regex.Pattern;

final class AutoValue_AndroidIntent extends AndroidIntent {

  private final Optional<String> packageName;

  private final Optional<String> className;

  private final Optional<String> action;

  private final Optional<zzzj> data;

  private final zzqg<String, ResourceValue> extras;

  private final zzpy<String> templatedExtras;

  private final Optional<String> identifier;

  private AutoValue_AndroidIntent(
      Optional<String> packageName,
      Optional<String> className,
      Optional<String> action,
      Optional<zzzj> data,
      zzqg<String, ResourceValue> extras,
      zzpy<String> templatedExtras,
      Optional<String> identifier) {
    this.packageName = packageName;
    this.className = className;
    this.action = action;
    this.data = data;
    this.extras = extras;
    this.templatedExtras = templatedExtras;
    this.identifier = identifier;
  }

  @Override
  public Optional<String> packageName() {
    return packageName;
  }

  @Override
  public Optional<String> className() {
    return className;
  }

  @Override
  public Optional<String> action() {
    return action;
  }

  @Override
  public Optional<zzzj> data() {
    return data;
  }

  @Override
  zzqg<String, ResourceValue> extras() {
    return extras;
  }

  @Override
  public zzpy<String> templatedExtras() {
    return templatedExtras;
  }

  @Override
  public Optional<String> identifier() {
    return identifier;
  }

  @Override
  public String toString() {
    return "AndroidIntent{"
        + "packageName=" + packageName + ", "
        + "className=" + className + ", "
        + "action=" + action + ", "
        + "data=" + data + ", "
        + "extras=" + extras + ", "
        + "templatedExtras=" + templatedExtras + ", "
        + "identifier=" + identifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AndroidIntent) {
      AndroidIntent that = (AndroidIntent) o;
      return this.packageName.equals(that.packageName())
          && this.className.equals(that.className())
          && this.action.equals(that.action())
          && this.data.equals(that.data())
          && this.extras.equals(that.extras())
          && this.templatedExtras.equals(that.templatedExtras())
          && this.identifier.equals(that.identifier());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= packageName.hashCode();
    h$ *= 1000003;
    h$ ^= className.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= extras.hashCode();
    h$ *= 1000003;
    h$ ^= templatedExtras.hashCode();
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    return h$;
  }

  static final class Builder extends AndroidIntent.Builder {
    private Optional<String> packageName = Optional.empty();
    private Optional<String> className = Optional.empty();
    private Optional<String> action = Optional.empty();
    private Optional<zzzj> data = Optional.empty();
    private zzqd<String, ResourceValue> extrasBuilder;
    private zzqg<String, ResourceValue> extras;
    private zzpv<String> templatedExtrasBuilder;
    private zzpy<String> templatedExtras;
    private Optional<String> identifier = Optional.empty();

    Builder() {
    }

    @Override
    public AndroidIntent.Builder setPackageName(String packageName) {
      this.packageName = Optional.of(packageName);
      return this;
    }

    @Override
    public AndroidIntent.Builder setClassName(String className) {
      this.className = Optional.of(className);
      return this;
    }

    @Override
    public AndroidIntent.Builder setAction(String action) {
      this.action = Optional.of(action);
      return this;
    }

    @Override
    public AndroidIntent.Builder setData(zzzj data) {
      this.data = Optional.of(data);
      return this;
    }

    @Override
    public AndroidIntent.Builder setIdentifier(String identifier) {
      this.identifier = Optional.of(identifier);
      return this;
    }

    @Override
    public zzqd<String, ResourceValue> extrasBuilder() {
      if (extrasBuilder == null) {
        extrasBuilder = new zzqd<>();
      }
      return extrasBuilder;
    }

    @Override
    public zzpv<String> templatedExtrasBuilder() {
      if (templatedExtrasBuilder == null) {
        templatedExtrasBuilder = new zzpv<>();
        if (templatedExtras != null) {
          templatedExtrasBuilder.zzf(templatedExtras);
          templatedExtras = null;
        }
      }
      return templatedExtrasBuilder;
    }

    @Override
    public AndroidIntent build() {
      if (extrasBuilder != null) {
        this.extras = extrasBuilder.zzd();
      } else if (this.extras == null) {
        this.extras = new zzqd<String, ResourceValue>().zzd();
      }
      if (templatedExtrasBuilder != null) {
        this.templatedExtras = templatedExtrasBuilder.zzh();
      } else if (this.templatedExtras == null) {
        this.templatedExtras = zzpy.zzl();
      }
      return new AutoValue_AndroidIntent(
          this.packageName,
          this.className,
          this.action,
          this.data,
          this.extras,
          this.templatedExtras,
          this.identifier);
    }
  }
}
