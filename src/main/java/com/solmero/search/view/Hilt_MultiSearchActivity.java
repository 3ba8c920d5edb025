/*
 * Base activity that injects MultiSearchActivity's dependencies as soon as its context is
 * available. Each constructor registers a context listener that calls inject(). inject() gets the
 * component through componentManager(), casts it to MultiSearchActivity_GeneratedInjector and
 * injects this instance once. The component manager is created lazily and then reused. The default
 * view model factory goes through the activity factory so view models can receive injected
 * dependencies.
 */
package com.solmero.search.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MultiSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    /**
     * Guards inject() so that a repeated context-available callback does not inject twice.
     */
    private boolean injected;

    Hilt_MultiSearchActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    Hilt_MultiSearchActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((MultiSearchActivity_GeneratedInjector) generatedComponent()).injectMultiSearchActivity(UnsafeCasts.<MultiSearchActivity>unsafeCast(this));
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checks once without the lock to skip locking on later calls, then checks again inside
        // the lock so that only one manager is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
