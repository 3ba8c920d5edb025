/*
 * Base activity that connects VoiceAssistSettingsActivity to Hilt. A listener registered in the
 * constructor injects the activity's fields once a context becomes available, which
 * ComponentActivity signals during its onCreate. One lazily built ActivityComponentManager backs
 * injection, generatedComponent and the saved-state holder. onCreate binds the
 * SavedStateHandleHolder after super.onCreate, and onDestroy clears it. The default ViewModel
 * factory is wrapped so that Hilt view models resolve for this activity.
 */
package com.solmero.voiceassist.settings;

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

public abstract class Hilt_VoiceAssistSettingsActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Built on first use by componentManager(). It is volatile so that the double-checked lock there
   * publishes a fully built manager to every thread.
   */
  private volatile ActivityComponentManager activityComponentManager;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Keeps inject() to one run, even if the context-available callback fires more than once.
   */
  private boolean injected = false;

  Hilt_VoiceAssistSettingsActivity() {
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

  /**
   * Must run after super.onCreate. It keeps the holder so onDestroy can clear it, and it supplies
   * creation extras only when the holder reports itself invalid.
   */
  private void initSavedStateHandle() {
    SavedStateHandleHolder savedStateHandleHolder =  componentManager().getSavedStateHandleHolder();
    this.savedStateHandleHolder = savedStateHandleHolder;
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock after the first call, and the
    // second check inside the lock stops two threads from each building a manager.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  /**
   * Overridable hook that componentManager() calls at most once per activity instance.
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
    // Lets Hilt-registered view models be built through the component, with the superclass factory
    // handed in as the delegate.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component behind this activity is cast to the settings injector interface, which
      // exposes the one method that fills the fields.
      VoiceAssistSettingsActivity_GeneratedInjector injector = (VoiceAssistSettingsActivity_GeneratedInjector) generatedComponent();
      VoiceAssistSettingsActivity activity = UnsafeCasts.<VoiceAssistSettingsActivity>unsafeCast(this);
      injector.injectVoiceAssistSettingsActivity(activity);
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
    // Still null if the activity is destroyed before onCreate reaches initSavedStateHandle.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
