/*
 * Injects SeeAllKeywordSearchActivity through Hilt and ties its SavedStateHandleHolder to the
 * activity lifecycle. The constructor registers a listener that calls inject once a context
 * exists. inject gets the activity component from the lazily created component manager and casts
 * it to the injector interface. onCreate takes the holder from the same manager, and onDestroy
 * clears it.
 */
package com.solmero.search.parity.activities;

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

public abstract class Hilt_SeeAllKeywordSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager once another
     * thread has set it.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    /**
     * Set on the first inject call, so later context-available callbacks do not inject a second
     * time.
     */
    private boolean injected;

    Hilt_SeeAllKeywordSearchActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // Injection waits for this listener because the activity has no usable context while its
        // constructor runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Only an invalid holder is given the activity's default ViewModel creation extras. This
        // runs after super.onCreate, so those extras can be read.
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager is set, and the
        // inner check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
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
        // Wraps the superclass factory with Hilt's activity factory, so ViewModels registered in
        // Hilt's ViewModel map are built by Hilt.
        return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true
            ;
            // The cast holds because the activity component implements
            // SeeAllKeywordSearchActivity_GeneratedInjector, an entry point installed in
            // ActivityComponent.
            SeeAllKeywordSearchActivity_GeneratedInjector injector = (SeeAllKeywordSearchActivity_GeneratedInjector) generatedComponent();
            SeeAllKeywordSearchActivity activity = UnsafeCasts.unsafeCast(this);
            injector.injectSeeAllKeywordSearchActivity(activity);
        }
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is still null if onCreate never reached initSavedStateHandleHolder, so this
        // check keeps clear from failing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
