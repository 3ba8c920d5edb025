/*
 * The AutoValue implementation of DynamicEntitySet: a read-only value object, built only through
 * its Builder; equal when all its properties are equal.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;



final class AutoValue_DynamicEntitySet extends DynamicEntitySet {

  private AutoValue_DynamicEntitySet() {
  }

  @Override
  public String toString() {
    return "DynamicEntitySet{"
        + ""
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicEntitySet) {
      DynamicEntitySet that = (DynamicEntitySet) o;
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

  static final class Builder extends DynamicEntitySet.Builder {

    Builder() {
    }

    @Override
    public DynamicEntitySet build() {
      return new AutoValue_DynamicEntitySet();
    }
  }
}
