/*
 * Supplies DisableScrollViewModel to Dagger with no dependencies and no scope. create() always
 * returns the single factory, which is built lazily on first use, while get() and newInstance()
 * make a new view model on every call.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DisableScrollViewModel_Factory implements Factory<DisableScrollViewModel> {
  @Override
  public DisableScrollViewModel get() {
    return newInstance();
  }

  public static DisableScrollViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisableScrollViewModel newInstance() {
    return new DisableScrollViewModel();
  }

  private static final class InstanceHolder {
    private static final DisableScrollViewModel_Factory INSTANCE = new DisableScrollViewModel_Factory();
  }
}
