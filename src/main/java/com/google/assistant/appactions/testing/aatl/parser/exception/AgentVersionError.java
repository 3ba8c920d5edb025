/*
 * Value type describing one error: a required error id and context, optional extra parameters, and
 * a list of strings for the localized message. Instances come only from the Builder. builder()
 * pre-fills the parameter list, so callers need to set only the id and the context before build.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzhz;
import com.google.android.gms.internal.aatl.zzic;
import com.google.android.gms.internal.aatl.zzpy;

import java.util.List;
import java.util.Optional;

/**
 * Contains error and contextual information used to generate localized information on how to
 * fix.
 */
public abstract class AgentVersionError {

  @NonNull
  public static Builder builder() {
    // Because the parameters are pre-filled, build() fails only when the id or the context is
    // missing; a later setLocalizedErrorMessageParameters call replaces this value.
    return new AutoValue_AgentVersionError.Builder().setLocalizedErrorMessageParameters(
        zzpy.zzl());
  }

  public abstract zzhz getErrorId();

  public abstract zzic getAgentVersionErrorContext();

  /** Information related to the {@link #getErrorId()}. */
  @NonNull
  public abstract Optional<ErrorParameters> getErrorParameters();

  /** Parameters of the localized error message. */
  public abstract zzpy<String> getLocalizedErrorMessageParameters();

  /** Builder for {@link AgentVersionError}. */
  public abstract static class Builder {

    public abstract Builder setErrorId(zzhz errorId);

    public abstract Builder setAgentVersionErrorContext(
        zzic agentVersionErrorContext);

    @NonNull
    public abstract Builder setLocalizedErrorMessageParameters(
        @NonNull List<String> localizedErrorMessageParameters);

    @NonNull
    public abstract Builder setErrorParameters(@NonNull ErrorParameters errorParameters);

    @NonNull
    public abstract AgentVersionError build();

  }

  @NonNull
  public abstract Builder toBuilder();

}
