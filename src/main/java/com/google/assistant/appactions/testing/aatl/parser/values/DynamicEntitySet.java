/*
 * Declares a value type with no accessors; its builder offers only build(), so nothing can be set
 * before building.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import androidx.annotation.NonNull;

/**
 * This class represents the DynamicEntitySet tag.
 */
public abstract class DynamicEntitySet {

  @NonNull
  public static Builder builder() {
    return new AutoValue_DynamicEntitySet.Builder();
  }

  /**
   * Builder for {@link DynamicEntitySet}
   */
  public abstract static class Builder {

    @NonNull
    public abstract DynamicEntitySet build();
  }
}
