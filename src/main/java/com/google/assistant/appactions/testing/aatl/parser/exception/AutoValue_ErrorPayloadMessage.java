/*
 * Immutable ErrorPayloadMessage pairing a zzaap message reference with its zzpy list of string
 * parameters. The constructor rejects a null in either field with a NullPointerException naming
 * that field, so equals, hashCode and toString can use both fields without checks.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import com.google.android.gms.internal.aatl.zzaap;
import com.google.android.gms.internal.aatl.zzpy;

final class AutoValue_ErrorPayloadMessage extends ErrorPayloadMessage {

  private final zzaap messageReference;

  private final zzpy<String> messageParams;

  AutoValue_ErrorPayloadMessage(
      zzaap messageReference,
      zzpy<String> messageParams) {
    if (messageReference == null) {
      throw new NullPointerException("Null messageReference");
    }
    this.messageReference = messageReference;
    if (messageParams == null) {
      throw new NullPointerException("Null messageParams");
    }
    this.messageParams = messageParams;
  }

  @Override
  public zzaap getMessageReference() {
    return messageReference;
  }

  @Override
  public zzpy<String> getMessageParams() {
    return messageParams;
  }

  @Override
  public String toString() {
    return "ErrorPayloadMessage{"
        +"messageReference=" + messageReference + ", "
        +"messageParams=" + messageParams
        +"}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ErrorPayloadMessage whose reference and parameters, read through its getters,
    // are equal to this one's.
    if (o instanceof ErrorPayloadMessage) {
      ErrorPayloadMessage that = (ErrorPayloadMessage) o;
      return this.messageReference.equals(that.getMessageReference())
          && this.messageParams.equals(that.getMessageParams());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1 and folds in the reference, then the parameters, so swapping the two
    // values changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= messageReference.hashCode();
    h$ *= 1000003;
    h$ ^= messageParams.hashCode();
    return h$;
  }

}
