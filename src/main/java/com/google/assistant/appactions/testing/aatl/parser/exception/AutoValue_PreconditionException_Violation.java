/*
 * Immutable PreconditionException.Violation wrapping one non-null ErrorPayloadMessage; equality,
 * hashing and toString all delegate to that message.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

final class AutoValue_PreconditionException_Violation extends PreconditionException.Violation {

  private final ErrorPayloadMessage externalMessage;

  AutoValue_PreconditionException_Violation(
      ErrorPayloadMessage externalMessage) {
    // A null message fails here at construction, so getExternalMessage never returns null.
    if (externalMessage == null) {
      throw new NullPointerException("Null externalMessage");
    }
    this.externalMessage = externalMessage;
  }

  @Override
  public ErrorPayloadMessage getExternalMessage() {
    return externalMessage;
  }

  @Override
  public String toString() {
    return "Violation{"
        +"externalMessage=" + externalMessage
        +"}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Violation with an equal external message is equal to this one, whatever its concrete
    // class.
    if (o instanceof PreconditionException.Violation) {
      PreconditionException.Violation that = (PreconditionException.Violation) o;
      return this.externalMessage.equals(that.getExternalMessage());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= externalMessage.hashCode();
    return h$;
  }

}
