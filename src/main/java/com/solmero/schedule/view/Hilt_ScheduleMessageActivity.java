/*
 * Injects ScheduleMessageActivity and sets up its saved-state handle holder. The constructor
 * registers a context listener, so inject() runs once the activity's context is available during
 * super.onCreate(); onCreate then fetches the holder from the lazily created
 * ActivityComponentManager and onDestroy clears it. componentManager() builds that manager once
 * under double-checked locking, and view models use Hilt's activity factory.
 */
package com.solmero.schedule.view;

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

public abstract class Hilt_ScheduleMessageActivity extends AppCompatActivity implements
        GeneratedComponentManagerHolder {
    /**
     * Assigned in onCreate and cleared in onDestroy; stays null if onCreate never reached
     * initSavedStateHandle().
     */
    private SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile and checked again under the lock, so racing threads create one manager and never
     * see it half-built.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected;

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    Hilt_ScheduleMessageActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandle() {
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Extras are set only when the holder reports itself invalid; a valid holder keeps what it
        // already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // Set first so the context listener and any direct call inject the instance only once.
            injected = true;
            ((ScheduleMessageActivity_GeneratedInjector) generatedComponent()).injectScheduleMessageActivity(UnsafeCasts.<ScheduleMessageActivity>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate(), by which point the context listener has already injected
        // the activity.
        initSavedStateHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
