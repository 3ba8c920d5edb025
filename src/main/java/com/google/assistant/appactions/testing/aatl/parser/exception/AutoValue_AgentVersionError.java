/*
 * Immutable implementation of AgentVersionError with field-based equality, hashing and toString.
 * Its private constructor is reachable only through the nested Builder. The Builder rejects a null
 * id or context in the setters, and build lists every missing required property. toBuilder copies
 * all four fields into a new Builder, so a value can be changed and rebuilt without affecting the
 * original.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;
import com.google.android.gms.internal.aatl.zzpy;

import java.util.List;
import java.util.Optional;

final class AutoValue_AgentVersionError extends AgentVersionError {

  private final zzhz errorId;

  private final zzic agentVersionErrorContext;

  /**
   * Never null: it holds Optional.empty() when no ErrorParameters were set.
   */
  private final Optional<ErrorParameters> errorParameters;

  private final zzpy<String> localizedErrorMessageParameters;

  private AutoValue_AgentVersionError(
      zzhz errorId,
      zzic agentVersionErrorContext,
      Optional<ErrorParameters> errorParameters,
      zzpy<String> localizedErrorMessageParameters) {
    this.errorId = errorId;
    this.agentVersionErrorContext = agentVersionErrorContext;
    this.errorParameters = errorParameters;
    this.localizedErrorMessageParameters = localizedErrorMessageParameters;
  }

  @Override
  public zzhz getErrorId() {
    return errorId;
  }

  @Override
  public zzic getAgentVersionErrorContext() {
    return agentVersionErrorContext;
  }

  @Override
  public Optional<ErrorParameters> getErrorParameters() {
    return errorParameters;
  }

  @Override
  public zzpy<String> getLocalizedErrorMessageParameters() {
    return localizedErrorMessageParameters;
  }

  @Override
  public String toString() {
    return "AgentVersionError{"
        +"errorId=" + errorId + ", "
        +"agentVersionErrorContext=" + agentVersionErrorContext + ", "
        +"errorParameters=" + errorParameters + ", "
        +"localizedErrorMessageParameters=" + localizedErrorMessageParameters
        +"}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AgentVersionError, not just this class, and compares through the getters, so two
    // instances with equal fields are equal whatever their concrete type.
    if (o instanceof AgentVersionError) {
      AgentVersionError that = (AgentVersionError) o;
      return this.errorId.equals(that.getErrorId())
          && this.agentVersionErrorContext.equals(that.getAgentVersionErrorContext())
          && this.errorParameters.equals(that.getErrorParameters())
          && this.localizedErrorMessageParameters.equals(that.getLocalizedErrorMessageParameters());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field's hash is folded in by multiplying the running value by 1000003 and then XORing.
    // For two fields with hashes a and b, the result is ((1000003 ^ a) * 1000003) ^ b, and int
    // overflow wraps silently.
    h$ *= 1000003;
    h$ ^= errorId.hashCode();
    h$ *= 1000003;
    h$ ^= agentVersionErrorContext.hashCode();
    h$ *= 1000003;
    h$ ^= errorParameters.hashCode();
    h$ *= 1000003;
    h$ ^= localizedErrorMessageParameters.hashCode();
    return h$;
  }

  @Override
  public AgentVersionError.Builder toBuilder() {
    return new Builder(this);
  }

  static final class Builder extends AgentVersionError.Builder {
    private zzhz errorId;
    private zzic agentVersionErrorContext;
    /**
     * Starts empty, so build succeeds without a call to setErrorParameters.
     */
    private Optional<ErrorParameters> errorParameters = Optional.empty();
    /**
     * The plain constructor leaves this null; AgentVersionError.builder() fills it before any
     * caller sees the builder.
     */
    private zzpy<String> localizedErrorMessageParameters;
    Builder() {
    }
    /**
     * Used by toBuilder to copy every field, including an empty errorParameters.
     */
    private Builder(AgentVersionError source) {
      this.errorId = source.getErrorId();
      this.agentVersionErrorContext = source.getAgentVersionErrorContext();
      this.errorParameters = source.getErrorParameters();
      this.localizedErrorMessageParameters = source.getLocalizedErrorMessageParameters();
    }

    @Override
    public AgentVersionError.Builder setErrorId(zzhz errorId) {
      // Rejecting null here means build() sees a null field only when it was never set.
      if (errorId == null) {
        throw new NullPointerException("Null errorId");
      }
      this.errorId = errorId;
      return this;
    }

    @Override
    public AgentVersionError.Builder setAgentVersionErrorContext(
        zzic agentVersionErrorContext) {
      if (agentVersionErrorContext == null) {
        throw new NullPointerException("Null agentVersionErrorContext");
      }
      this.agentVersionErrorContext = agentVersionErrorContext;
      return this;
    }

    @Override
    public AgentVersionError.Builder setErrorParameters(
        ErrorParameters errorParameters) {
      // Optional.of throws NullPointerException for a null argument, so a null never reaches the
      // built value.
      this.errorParameters = Optional.of(errorParameters);
      return this;
    }

    @Override
    public AgentVersionError.Builder setLocalizedErrorMessageParameters(
        List<String> localizedErrorMessageParameters) {
      // The list is stored in the form returned by zzpy.zzk, which is what equals and hashCode
      // later compare.
      this.localizedErrorMessageParameters = zzpy.zzk(localizedErrorMessageParameters);
      return this;
    }

    @Override
    public AgentVersionError build() {
      // errorParameters is not checked because it always holds an Optional. With errorId and
      // agentVersionErrorContext both unset, the message reads "Missing required properties:
      // errorId agentVersionErrorContext".
      if (errorId == null
          || agentVersionErrorContext == null
          || localizedErrorMessageParameters == null) {
        StringBuilder missing = new StringBuilder();
        if (errorId == null) {
          missing.append(" errorId");
        }
        if (agentVersionErrorContext == null) {
          missing.append(" agentVersionErrorContext");
        }
        if (localizedErrorMessageParameters == null) {
          missing.append(" localizedErrorMessageParameters");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AgentVersionError(
          this.errorId,
          this.agentVersionErrorContext,
          this.errorParameters,
          this.localizedErrorMessageParameters);
    }
  }

}
