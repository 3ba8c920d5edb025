/*
 * Holds the six parsed parts of a shortcut intent as a final value object, and only the nested
 * Builder can create one because the constructor is private. The builder keeps each single-valued
 * part as an Optional that starts empty and becomes present when its setter is called. It collects
 * extras through a zzpv created on first request, which build() turns into the zzpy stored on the
 * instance. Equality and hashing cover all six parts, so two separately built intents with equal
 * parts compare equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_ShortcutIntent extends ShortcutIntent {

  /**
   * Empty when the builder's setId was never called; the other Optional fields below follow the
   * same rule.
   */
  private final Optional<ResourceValue> id;

  private final Optional<ResourceValue> action;

  private final Optional<ResourceValue> targetClass;

  private final Optional<ResourceValue> targetPackage;

  private final Optional<ResourceValue> data;

  /**
   * Never null on a built instance, because build() always assigns it, either from the zzpv, from
   * an earlier build(), or from zzpy.zzl().
   */
  private final zzpy<ShortcutExtra> extraList;

  private AutoValue_ShortcutIntent(
      Optional<ResourceValue> id,
      Optional<ResourceValue> action,
      Optional<ResourceValue> targetClass,
      Optional<ResourceValue> targetPackage,
      Optional<ResourceValue> data,
      zzpy<ShortcutExtra> extraList) {
    this.id = id;
    this.action = action;
    this.targetClass = targetClass;
    this.targetPackage = targetPackage;
    this.data = data;
    this.extraList = extraList;
  }

  @Override
  public Optional<ResourceValue> id() {
    return id;
  }

  @Override
  public Optional<ResourceValue> action() {
    return action;
  }

  @Override
  public Optional<ResourceValue> targetClass() {
    return targetClass;
  }

  @Override
  public Optional<ResourceValue> targetPackage() {
    return targetPackage;
  }

  @Override
  public Optional<ResourceValue> data() {
    return data;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public String toString() {
    return "ShortcutIntent{"
        + "id=" + id + ", "
        + "action=" + action + ", "
        + "targetClass=" + targetClass + ", "
        + "targetPackage=" + targetPackage + ", "
        + "data=" + data + ", "
        + "extraList=" + extraList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShortcutIntent subclass and compares through its accessors rather than its
    // fields, so equality does not depend on the concrete class.
    if (o instanceof ShortcutIntent) {
      ShortcutIntent that = (ShortcutIntent) o;
      return this.id.equals(that.id())
          && this.action.equals(that.action())
          && this.targetClass.equals(that.targetClass())
          && this.targetPackage.equals(that.targetPackage())
          && this.data.equals(that.data())
          && this.extraList.equals(that.extraList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying before each XOR makes field order matter. An empty id (an empty Optional hashes
    // to 0) leaves h$ at 1000003 after the next line, while an id hashing to 5 gives 1000003 ^ 5 =
    // 1000006.
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= action.hashCode();
    h$ *= 1000003;
    h$ ^= targetClass.hashCode();
    h$ *= 1000003;
    h$ ^= targetPackage.hashCode();
    h$ *= 1000003;
    h$ ^= data.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    return h$;
  }

  static final class Builder extends ShortcutIntent.Builder {
    private Optional<ResourceValue> id = Optional.empty();
    private Optional<ResourceValue> action = Optional.empty();
    private Optional<ResourceValue> targetClass = Optional.empty();
    private Optional<ResourceValue> targetPackage = Optional.empty();
    private Optional<ResourceValue> data = Optional.empty();
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;
    Builder() {
    }
    @Override
    public ShortcutIntent.Builder setId(ResourceValue id) {
      // Optional.of throws NullPointerException on null, so a part is left absent only by skipping
      // its setter; the other setters behave the same way.
      this.id = Optional.of(id);
      return this;
    }
    @Override
    public ShortcutIntent.Builder setAction(ResourceValue action) {
      this.action = Optional.of(action);
      return this;
    }
    @Override
    public ShortcutIntent.Builder setTargetClass(ResourceValue targetClass) {
      this.targetClass = Optional.of(targetClass);
      return this;
    }
    @Override
    public ShortcutIntent.Builder setTargetPackage(ResourceValue targetPackage) {
      this.targetPackage = Optional.of(targetPackage);
      return this;
    }
    @Override
    public ShortcutIntent.Builder setData(ResourceValue data) {
      this.data = Optional.of(data);
      return this;
    }
    @Override
    public zzpv<ShortcutExtra> extraListBuilder() {
      // Created on the first request so that build() can tell whether any caller touched the
      // extras. Later calls return the same zzpv, so extras added through it accumulate.
      if (extraListBuilder == null) {
        extraListBuilder = new zzpv<>();
      }
      return extraListBuilder;
    }
    @Override
    public ShortcutIntent build() {
      // A requested zzpv wins even if nothing was added to it. Otherwise a list left from an
      // earlier build() is reused, and only a builder that never had extras falls back to
      // zzpy.zzl().
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      return new AutoValue_ShortcutIntent(
          this.id,
          this.action,
          this.targetClass,
          this.targetPackage,
          this.data,
          this.extraList);
    }
  }

}
