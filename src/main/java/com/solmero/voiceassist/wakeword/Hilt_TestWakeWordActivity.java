/*
 * Base activity that connects TestWakeWordActivity to Hilt. A context-available listener added in
 * the constructor injects fields once, during ComponentActivity's onCreate. A lazily built
 * ActivityComponentManager supplies both the component used for injection and the
 * SavedStateHandleHolder. onCreate binds the holder after super.onCreate, and onDestroy clears it.
 * The default ViewModel factory is wrapped so Hilt view models resolve here.
 */
package com.solmero.voiceassist.wakeword;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TestWakeWordActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Set once by componentManager(). It is volatile so the double-checked lock publishes a complete
   * instance.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Prevents a second injection if the listener fires again.
   */
  private boolean injected = false;

  Hilt_TestWakeWordActivity() {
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

  private void initSavedStateHandle() {
    SavedStateHandleHolder savedStateHandleHolder =  componentManager().getSavedStateHandleHolder();
    // Kept so that onDestroy can clear it. Extras are filled in only when the holder reports
    // itself invalid.
    this.savedStateHandleHolder = savedStateHandleHolder;
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The outer null check avoids locking once the manager exists, and the inner check under the
    // lock stops two threads from each creating one.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes Hilt-registered view models through the component, with the superclass factory passed
    // in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Casts the component to TestWakeWordActivity's injector to reach its single injection
      // method.
      TestWakeWordActivity_GeneratedInjector injector = (TestWakeWordActivity_GeneratedInjector) generatedComponent();
      TestWakeWordActivity activity = UnsafeCasts.<TestWakeWordActivity>unsafeCast(this);
      injector.injectTestWakeWordActivity(activity);
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if the activity was destroyed before onCreate stored the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
