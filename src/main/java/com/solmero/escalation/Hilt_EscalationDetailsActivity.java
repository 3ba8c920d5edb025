/*
 * Base activity for EscalationDetailsActivity that runs injection. The constructor registers a
 * context-available listener, and that listener calls inject(). inject() casts the lazily built
 * activity component to the activity's entry-point interface and fills the activity's fields. The
 * class also wraps the default view model factory so Hilt view models can be created, with the
 * stock factory as the fallback.
 */
package com.solmero.escalation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EscalationDetailsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so a manager built on one thread is fully visible to threads that then read it
   * without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so any later call to inject() does nothing and fields are filled only
   * once.
   */
  private boolean injected = false;

  Hilt_EscalationDetailsActivity() {
    super();
    // Injection is tied to the context-available callback, not to an onCreate override, so a
    // subclass cannot skip it by not calling super.
    _internalInitHiltOnCreateCalled();
  }

  private void _internalInitHiltOnCreateCalled() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @NonNull
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // unsafeCast assumes this base class is only extended by EscalationDetailsActivity; any
      // other subclass would fail at the injector call.
      injected = true;
      ((EscalationDetailsActivity_GeneratedInjector) generatedComponent()).injectEscalationDetailsActivity(UnsafeCasts.<EscalationDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check is the fast path after the first call, and the
    // second check under the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
