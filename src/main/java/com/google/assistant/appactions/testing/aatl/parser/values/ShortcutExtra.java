/*
 * Immutable AutoValue model of a key/value extra pair. Both sides are optional ResourceValues, so
 * an extra built with only setKey reports value() as Optional.empty().
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.auto.value.AutoValue;

import java.util.Optional;

/** Parsed representation of "extra" tag that is nested under {@link ShortcutIntent}. */
@AutoValue
public abstract class ShortcutExtra {

  @NonNull
  public abstract Optional<ResourceValue> key();

  @NonNull
  public abstract Optional<ResourceValue> value();

  /** Builder for {@link ShortcutExtra} */
  @AutoValue.Builder
  public abstract static class Builder {

    @NonNull
    public abstract Builder setKey(@NonNull ResourceValue key);

    @NonNull
    public abstract Builder setValue(@NonNull ResourceValue value);

    /**
     * Neither field is required. An extra with neither key nor value set still builds, and both
     * accessors then return empty.
     */
    @NonNull
    public abstract ShortcutExtra build();
  }

  @NonNull
  public static Builder builder() {
    return new AutoValue_ShortcutExtra.Builder();
  }
}
