/*
 * Base activity that lazily creates one ActivityComponentManager and uses its component to inject
 * PatientAboutActivity at most once. The constructor registers a context-available listener for
 * this activity. componentManager() builds the manager on first use, and onCreate and onDestroy
 * set up and clear saved-state holders on that same manager.
 */
package com.solmero.settings.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PatientAboutActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PatientAboutActivity() {
    addOnContextAvailableListener(new OnContextListener((PatientAboutActivity) this, 4));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The volatile field lets later calls skip the lock, and the second null check inside the lock
    // stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((PatientAboutActivity_GeneratedInjector) generatedComponent()).injectPatientAboutActivity(UnsafeCasts.<PatientAboutActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands the superclass's default factory to Hilt's DefaultViewModelFactories, so view models
    // requested without an explicit factory go through the activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity once its context is available. The id the generated code passes is not
   * used.
   */
  private static final class OnContextListener implements OnContextAvailableListener {
    private final Hilt_PatientAboutActivity activity;

    OnContextListener(PatientAboutActivity activity, int id) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      activity.inject();
    }
  }
}
