/*
 * A resource that is known by a path-like name, such as
 * androidApps/com.example/versions/3.
 */
package com.google.assistant.appactions.testing.aatl.converter;

import androidx.annotation.NonNull;

interface ResourceName {
  /** Returns the full name of the resource. */
  @NonNull
  String getName();
}
