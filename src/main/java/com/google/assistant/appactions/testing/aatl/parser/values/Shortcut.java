/*
 * Immutable AutoValue model of one parsed shortcut element. Its single-valued attributes are
 * optional ResourceValues, and it carries a nested intent, extras and capability bindings. A
 * Builder from builder() collects them. Properties never set come back as Optional.empty() from
 * the built object. The two list properties hold their entries in the order they were added.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Parsed representation of "shortcut" tag. */
@AutoValue
public abstract class Shortcut {

  @NonNull
  public abstract Optional<ResourceValue> enabled();

  @NonNull
  public abstract Optional<ResourceValue> longLabel();

  @NonNull
  public abstract Optional<ResourceValue> shortLabel();

  @NonNull
  public abstract Optional<ResourceValue> shortcutId();

  @NonNull
  public abstract Optional<ShortcutIntent> shortcutIntent();

  /**
   * Filled by addExtra through extraListBuilder(). AutoValue pairs the two by name, so entries
   * added before build() appear here in insertion order.
   */
  public abstract zzpy<ShortcutExtra> extraList();

  public abstract zzpy<CapabilityBinding> capabilityBindingList();

  /** Builder for {@link Shortcut} */
  @AutoValue.Builder
  public abstract static class Builder {

    @NonNull
    public abstract Builder setEnabled(@NonNull ResourceValue enabled);

    @NonNull
    public abstract Builder setLongLabel(@NonNull ResourceValue longLabel);

    @NonNull
    public abstract Builder setShortLabel(@NonNull ResourceValue shortLabel);

    @NonNull
    public abstract Builder setShortcutId(@NonNull ResourceValue shortcutId);

    @NonNull
    public abstract Builder setShortcutIntent(@NonNull ShortcutIntent intent);

    public abstract zzpv<ShortcutExtra> extraListBuilder();

    @NonNull
    public Builder addExtra(@NonNull ShortcutExtra extra) {
      this.extraListBuilder().zze(extra);
      return this;
    }

    public abstract zzpv<CapabilityBinding> capabilityBindingListBuilder();

    @NonNull
    public Builder addCapabilityBinding(@NonNull CapabilityBinding capabilityBinding) {
      this.capabilityBindingListBuilder().zze(capabilityBinding);
      return this;
    }

    @NonNull
    public abstract Shortcut build();
  }

  @NonNull
  public static Shortcut.Builder builder() {
    return new AutoValue_Shortcut.Builder();
  }
}
