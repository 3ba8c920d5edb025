/*
 * Base activity that lazily creates one ActivityComponentManager and uses its component to inject
 * PbxSearchActivity at most once. The constructor registers a context-available listener for this
 * activity. componentManager() builds the manager on first use, and onCreate and onDestroy set up
 * and clear saved-state holders on that same manager.
 */
package com.solmero.search.pbx_search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PbxSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PbxSearchActivity() {
    addOnContextAvailableListener(new OnContextListener((PbxSearchActivity) this, 14));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check under componentManagerLock stops two threads from each creating a manager.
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
      // The flag is set before the injector runs, so any later call does nothing, even if this one
      // fails partway.
      injected = true;
      ((PbxSearchActivity_GeneratedInjector) generatedComponent()).injectPbxSearchActivity(UnsafeCasts.<PbxSearchActivity>unsafeCast(this));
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the activity once its context is available. The id the generated code passes is not
   * used.
   */
  private static final class OnContextListener implements OnContextAvailableListener {
    private final Hilt_PbxSearchActivity activity;

    OnContextListener(PbxSearchActivity activity, int id) {
      this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
      activity.inject();
    }
  }
}
