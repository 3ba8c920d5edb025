/*
 * Immutable AutoValue model of a shortcut's intent element. Action, target package, target class,
 * data and id are each optional ResourceValues, and nested extras form an ordered list. Shortcut
 * holds one of these through setShortcutIntent, kept apart from its own extra list.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Parsed representation of "intent" tag. */
@AutoValue
public abstract class ShortcutIntent {

  @NonNull
  public abstract Optional<ResourceValue> action();

  @NonNull
  public abstract Optional<ResourceValue> targetPackage();

  @NonNull
  public abstract Optional<ResourceValue> targetClass();

  @NonNull
  public abstract Optional<ResourceValue> data();

  @NonNull
  public abstract Optional<ResourceValue> id();

  /**
   * Extras nested inside the intent element. These are distinct from Shortcut.extraList(), which
   * holds extras added to the shortcut itself.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  /** Builder for {@link ShortcutIntent} */
  @AutoValue.Builder
  public abstract static class Builder {

    @NonNull
    public abstract Builder setAction(@NonNull ResourceValue action);

    @NonNull
    public abstract Builder setTargetPackage(@NonNull ResourceValue targetPackage);

    @NonNull
    public abstract Builder setTargetClass(@NonNull ResourceValue targetClass);

    @NonNull
    public abstract Builder setData(@NonNull ResourceValue data);

    @NonNull
    public abstract Builder setId(@NonNull ResourceValue id);

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    @NonNull
    public abstract ShortcutIntent build();
  }

  @NonNull
  public static Builder builder() {
    return new AutoValue_ShortcutIntent.Builder();
  }
}
