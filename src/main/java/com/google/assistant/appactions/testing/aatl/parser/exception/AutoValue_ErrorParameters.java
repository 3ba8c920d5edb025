/*
 * Immutable ErrorParameters holding an optional string value, an integer limit and a zzht denial
 * reason, each defaulting to Optional.empty(). The nested Builder sets any subset of these, and
 * build never fails because no property is required.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzht;

import java.util.Optional;

final class AutoValue_ErrorParameters extends ErrorParameters {

  private final Optional<String> value;

  /**
   * Boxed from the int given to setLimit, so a limit of 0 is present, not empty.
   */
  private final Optional<Integer> limit;

  private final Optional<zzht> denialReason;

  private AutoValue_ErrorParameters(
      Optional<String> value,
      Optional<Integer> limit,
      Optional<zzht> denialReason) {
    this.value = value;
    this.limit = limit;
    this.denialReason = denialReason;
  }

  @Override
  public Optional<String> getValue() {
    return value;
  }

  @Override
  public Optional<Integer> getLimit() {
    return limit;
  }

  @Override
  public Optional<zzht> getDenialReason() {
    return denialReason;
  }

  @Override
  public String toString() {
    return "ErrorParameters{"
        +"value=" + value + ", "
        +"limit=" + limit + ", "
        +"denialReason=" + denialReason
        +"}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality is field by field through the getters and accepts any ErrorParameters; an empty
    // Optional never equals a present one.
    if (o instanceof ErrorParameters) {
      ErrorParameters that = (ErrorParameters) o;
      return this.value.equals(that.getValue())
          && this.limit.equals(that.getLimit())
          && this.denialReason.equals(that.getDenialReason());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Uses the same multiply-and-XOR folding as the other value types; an empty Optional hashes to
    // 0.
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= limit.hashCode();
    h$ *= 1000003;
    h$ ^= denialReason.hashCode();
    return h$;
  }

  static final class Builder extends ErrorParameters.Builder {
    private Optional<String> value = Optional.empty();
    private Optional<Integer> limit = Optional.empty();
    private Optional<zzht> denialReason = Optional.empty();
    Builder() {
    }

    @Override
    public ErrorParameters.Builder setValue(String value) {
      // Optional.of rejects null with a NullPointerException, so passing null cannot clear the
      // value.
      this.value = Optional.of(value);
      return this;
    }

    @Override
    public ErrorParameters.Builder setLimit(int limit) {
      this.limit = Optional.of(limit);
      return this;
    }

    @Override
    public ErrorParameters.Builder setDenialReason(zzht denialReason) {
      // Each setter returns this, so calls can be chained before build.
      this.denialReason = Optional.of(denialReason);
      return this;
    }

    @Override
    public ErrorParameters build() {
      return new AutoValue_ErrorParameters(
          this.value,
          this.limit,
          this.denialReason);
    }
  }

}
