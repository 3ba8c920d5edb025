/*
 * Hilt base for WebViewerActivity. It owns an activity component that is built on first use and
 * injects the activity's fields once, when its context becomes available. It sets up saved-state
 * handle holders in onCreate and clears them in onDestroy, and it routes default view-model
 * creation through Hilt.
 */
package com.solmero.webviewer;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Registering here, before any lifecycle call, makes injection happen as soon as the activity's
   * context is available, instead of depending on a subclass to call inject().
   */
  public Hilt_WebViewerActivity() {
    ((WebViewerActivity) this).addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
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
    // Double-checked locking on the volatile field creates the manager once, even if two threads
    // race.
    if (activityComponentManager == null) {
      synchronized (componentManagerLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  public void inject() {
    // The flag makes repeated callbacks or manual calls harmless; only the first one injects.
    if (!injected) {
      injected = true;
      ((WebViewerActivity_GeneratedInjector) generatedComponent()).injectWebViewerActivity(UnsafeCasts.<WebViewerActivity>unsafeCast(this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Holders are set up after super.onCreate and cleared after super.onDestroy, so they span the
    // activity's lifetime.
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt-aware view models can be built; the superclass factory is
    // passed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
