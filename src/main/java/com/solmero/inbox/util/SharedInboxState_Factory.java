/*
 * Hands Dagger a SharedInboxState through one stateless factory whose get() and newInstance() each
 * build a new object, so any reuse within the activity-retained scope recorded above must come
 * from the component's caching, not from this class.
 */
package com.solmero.inbox.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class SharedInboxState_Factory implements Factory<SharedInboxState> {
  @Override
  public SharedInboxState get() {
    return newInstance();
  }

  public static SharedInboxState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedInboxState newInstance() {
    return new SharedInboxState();
  }

  private static final class InstanceHolder {
    private static final SharedInboxState_Factory INSTANCE = new SharedInboxState_Factory();
  }
}
