/*
 * Supplies the onboarding activity with a lazily built Hilt ActivityComponentManager and performs
 * its member injection. The constructor registers a context-available listener, so inject() runs
 * as soon as the activity has a context. The injected flag stops repeated callbacks from injecting
 * twice. componentManager() builds the manager once under a lock, and both generatedComponent()
 * and the cast in inject() go through it. The default ViewModel factory wraps the superclass
 * factory through Hilt's activity factories.
 */
package com.solmero.onboarding.activities;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class GeneratedComponentActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the unlocked null check in componentManager() sees a fully published instance
   * created on another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  GeneratedComponentActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check under the lock stops two racing callers from each creating a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        /* activity */ this,
        /* delegateFactory */ super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a repeated or re-entrant call returns without injecting again;
      // the cast assumes this object is an OnboardingFlowsActivity.
      injected = true;
      ((OnboardingFlowsActivity_GeneratedInjector) this.generatedComponent()).injectOnboardingFlowsActivity(UnsafeCasts.<OnboardingFlowsActivity>unsafeCast(this));
    }
  }
}
