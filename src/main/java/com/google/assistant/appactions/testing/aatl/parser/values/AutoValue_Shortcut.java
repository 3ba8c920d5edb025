/*
 * The AutoValue implementation of Shortcut: a read-only value object, built only through its
 * Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zzpy;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;

import java.util.Optional;

final class AutoValue_Shortcut extends Shortcut {

  private final Optional<ResourceValue> enabled;

  private final Optional<ResourceValue> longLabel;

  private final Optional<ResourceValue> shortLabel;

  private final Optional<ResourceValue> shortcutId;

  private final Optional<ShortcutIntent> shortcutIntent;

  private final zzpy<ShortcutExtra> extraList;

  private final zzpy<CapabilityBinding> capabilityBindingList;

  private AutoValue_Shortcut(
      Optional<ResourceValue> enabled,
      Optional<ResourceValue> longLabel,
      Optional<ResourceValue> shortLabel,
      Optional<ResourceValue> shortcutId,
      Optional<ShortcutIntent> shortcutIntent,
      zzpy<ShortcutExtra> extraList,
      zzpy<CapabilityBinding> capabilityBindingList) {
    this.enabled = enabled;
    this.longLabel = longLabel;
    this.shortLabel = shortLabel;
    this.shortcutId = shortcutId;
    this.shortcutIntent = shortcutIntent;
    this.extraList = extraList;
    this.capabilityBindingList = capabilityBindingList;
  }

  @Override
  public Optional<ResourceValue> enabled() {
    return enabled;
  }

  @Override
  public Optional<ResourceValue> longLabel() {
    return longLabel;
  }

  @Override
  public Optional<ResourceValue> shortLabel() {
    return shortLabel;
  }

  @Override
  public Optional<ResourceValue> shortcutId() {
    return shortcutId;
  }

  @Override
  public Optional<ShortcutIntent> shortcutIntent() {
    return shortcutIntent;
  }

  @Override
  public zzpy<ShortcutExtra> extraList() {
    return extraList;
  }

  @Override
  public zzpy<CapabilityBinding> capabilityBindingList() {
    return capabilityBindingList;
  }

  @Override
  public String toString() {
    return "Shortcut{"
        + "enabled=" + enabled + ", "
        + "longLabel=" + longLabel + ", "
        + "shortLabel=" + shortLabel + ", "
        + "shortcutId=" + shortcutId + ", "
        + "shortcutIntent=" + shortcutIntent + ", "
        + "extraList=" + extraList + ", "
        + "capabilityBindingList=" + capabilityBindingList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Shortcut) {
      Shortcut that = (Shortcut) o;
      return this.enabled.equals(that.enabled())
          && this.longLabel.equals(that.longLabel())
          && this.shortLabel.equals(that.shortLabel())
          && this.shortcutId.equals(that.shortcutId())
          && this.shortcutIntent.equals(that.shortcutIntent())
          && this.extraList.equals(that.extraList())
          && this.capabilityBindingList.equals(that.capabilityBindingList());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= enabled.hashCode();
    h$ *= 1000003;
    h$ ^= longLabel.hashCode();
    h$ *= 1000003;
    h$ ^= shortLabel.hashCode();
    h$ *= 1000003;
    h$ ^= shortcutId.hashCode();
    h$ *= 1000003;
    h$ ^= shortcutIntent.hashCode();
    h$ *= 1000003;
    h$ ^= extraList.hashCode();
    h$ *= 1000003;
    h$ ^= capabilityBindingList.hashCode();
    return h$;
  }

  static final class Builder extends Shortcut.Builder {
    private Optional<ResourceValue> enabled = Optional.empty();
    private Optional<ResourceValue> longLabel = Optional.empty();
    private Optional<ResourceValue> shortLabel = Optional.empty();
    private Optional<ResourceValue> shortcutId = Optional.empty();
    private Optional<ShortcutIntent> shortcutIntent = Optional.empty();
    private zzpv<ShortcutExtra> extraListBuilder;
    private zzpy<ShortcutExtra> extraList;
    private zzpv<CapabilityBinding> capabilityBindingListBuilder;
    private zzpy<CapabilityBinding> capabilityBindingList;

    Builder() {
    }

    @Override
    public Shortcut.Builder setEnabled(ResourceValue enabled) {
      this.enabled = Optional.of(enabled);
      return this;
    }

    @Override
    public Shortcut.Builder setLongLabel(ResourceValue longLabel) {
      this.longLabel = Optional.of(longLabel);
      return this;
    }

    @Override
    public Shortcut.Builder setShortLabel(ResourceValue shortLabel) {
      this.shortLabel = Optional.of(shortLabel);
      return this;
    }

    @Override
    public Shortcut.Builder setShortcutId(ResourceValue shortcutId) {
      this.shortcutId = Optional.of(shortcutId);
      return this;
    }

    @Override
    public Shortcut.Builder setShortcutIntent(ShortcutIntent intent) {
      this.shortcutIntent = Optional.of(intent);
      return this;
    }

    @Override
    public zzpv<ShortcutExtra> extraListBuilder() {
      if (extraListBuilder == null) {
        extraListBuilder = new zzpv<>();
        if (extraList != null) {
          extraListBuilder.zzf(extraList);
          extraList = null;
        }
      }
      return extraListBuilder;
    }

    @Override
    public zzpv<CapabilityBinding> capabilityBindingListBuilder() {
      if (capabilityBindingListBuilder == null) {
        capabilityBindingListBuilder = new zzpv<>();
        if (capabilityBindingList != null) {
          capabilityBindingListBuilder.zzf(capabilityBindingList);
          capabilityBindingList = null;
        }
      }
      return capabilityBindingListBuilder;
    }

    @Override
    public Shortcut build() {
      if (extraListBuilder != null) {
        this.extraList = extraListBuilder.zzh();
      } else if (this.extraList == null) {
        this.extraList = zzpy.zzl();
      }
      if (capabilityBindingListBuilder != null) {
        this.capabilityBindingList = capabilityBindingListBuilder.zzh();
      } else if (this.capabilityBindingList == null) {
        this.capabilityBindingList = zzpy.zzl();
      }
      return new AutoValue_Shortcut(
          this.enabled,
          this.longLabel,
          this.shortLabel,
          this.shortcutId,
          this.shortcutIntent,
          this.extraList,
          this.capabilityBindingList);
    }
  }
}
