/*
 * The user-facing messages for the reasons a policy check denies an action, keyed by the reason's
 * name; each is the reason's own wording and takes no parameters.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzaap;

final class PolicyMessages {
  private PolicyMessages() {}

  @NonNull
  static zzaap getMessage(@NonNull String denialReason) {
    return new zzaap(denialReason, ErrorMessages.sentence(denialReason));
  }
}
