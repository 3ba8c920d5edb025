/*
 * Base activity that injects its members through Hilt. The constructor registers a listener that
 * calls inject once the activity has a context, and inject reaches the component through a lazily
 * created ActivityComponentManager. onCreate and onDestroy set up and clear that manager's
 * saved-state handle holders, and view models come from Hilt's activity factory.
 */
package com.solmero.search.filter_tag;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterTagsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created on first use; it is volatile for the double-checked read in componentManager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public Hilt_FilterTagsActivity() {
    // Registered in the constructor, so injection happens as soon as a context is available and
    // subclasses never call inject themselves.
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FilterTagsActivity_GeneratedInjector) generatedComponent()).injectFilterTagsActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Set by the first inject call, after which further calls do nothing.
   */
  public boolean injected = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The holders are set up after super.onCreate and cleared after super.onDestroy, so they
    // bracket the activity's life.
    this.componentManager().initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    this.componentManager().clearSavedStateHandleHolders();
  }
}
