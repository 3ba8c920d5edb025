/*
 * Base activity that gives CallDeeplinkActivity its Hilt component and field injection.
 * componentManager() creates an ActivityComponentManager on first use, and generatedComponent()
 * reaches the component through it. inject() uses that component once to fill the activity's
 * fields. onCreate and onDestroy set up and clear the manager's saved-state handle holders, and
 * view model creation is routed through Hilt's activity factory.
 */
package com.solmero.voip.deeplink;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CallDeeplinkActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_CallDeeplinkActivity() {
    // Registered in the constructor so the listener is in place before a context becomes
    // available.
    addOnContextAvailableListener(new ActivityContextListener((CallDeeplinkActivity) this, 6));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeated or re-entrant call does nothing.
      injected = true;
      ((CallDeeplinkActivity_GeneratedInjector)generatedComponent()).injectCallDeeplinkActivity(
          UnsafeCasts.<CallDeeplinkActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, and onDestroy clears the holders only after super.onDestroy.
    this.componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.componentManager().clearSavedStateHandleHolders();
  }

  /**
   * Injects the activity once its context is available. The id the generated code passes is not
   * used.
   */
  private static final class ActivityContextListener implements OnContextAvailableListener {
    private final Hilt_CallDeeplinkActivity activity;

    ActivityContextListener(CallDeeplinkActivity activity, int id) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      activity.inject();
    }
  }
}
