/*
 * Checked exception that only wraps a cause; as Throwable(Throwable) does, its message is taken
 * from the cause's toString.
 */
package com.google.assistant.appactions.testing.aatl.parser.exception;

import androidx.annotation.NonNull;

/** An exception thrown when the parser fails to parse App Actions developer configuration files. */
public class AppActionsTesterParseException extends Exception {
  public AppActionsTesterParseException(@NonNull Throwable cause) {
    super(cause);
  }
}
