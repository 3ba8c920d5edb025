/*
 * Base activity that connects VoiceCommandActivity to Hilt's activity component. The constructor
 * registers a context-available listener, so member injection runs once, as soon as the activity
 * has a context. Everything reaches the component through componentManager(), which builds one
 * manager on first use. onCreate then takes the saved-state holder from that same manager, and
 * onDestroy clears it.
 */
package com.solmero.voicecommand;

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

public abstract class Hilt_VoiceCommandActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily by componentManager(). It is volatile so that the unlocked null check sees a
   * fully constructed manager once another thread has published it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() from running the injector twice if the context-available callback fires more
   * than once.
   */
  private boolean injected = false;

  Hilt_VoiceCommandActivity() {
    // Registering in the constructor, before any lifecycle callback, means injection happens when
    // the context first becomes available, ahead of the subclass's own onCreate logic.
    this.registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  /**
   * Returns the generated {@link ActivityComponentManager}.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while the manager is still null. The second
    // check stops two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the generated {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Retrieves the component instance via the {@link ActivityComponentManager}.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate, so Hilt view models come from the component
    // and all others fall back to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this activity's members once, the first time its context becomes available.
   */
  protected void inject() {
    // The flag is set before the injector call, so a re-entrant call made during injection returns
    // without doing anything.
    if (!injected) {
      injected = true;
      ((VoiceCommandActivity_GeneratedInjector) generatedComponent()).injectVoiceCommandActivity(UnsafeCasts.<VoiceCommandActivity>unsafeCast(this));
    }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandle();
  }

  private void initSavedStateHandle() {
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Extras are written only while the holder reports itself invalid; otherwise the values
    // already held are kept.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null if onCreate never reached initSavedStateHandle(), so the check keeps destroy from
    // throwing a NullPointerException.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
