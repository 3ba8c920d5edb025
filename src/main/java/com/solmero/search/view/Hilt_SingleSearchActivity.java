/*
 * Base activity that fills in SingleSearchActivity's dependencies once its context becomes
 * available. Its constructor registers a listener that calls inject(). inject() obtains the
 * component via componentManager(), casts it to SingleSearchActivity_GeneratedInjector and injects
 * this activity a single time. Unlike the multi-search base, it has no constructor that takes a
 * layout.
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

public abstract class Hilt_SingleSearchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Created on first use and volatile, so threads that read it after the locked check see the
     * finished manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock;

    /**
     * Set before injecting, so later context callbacks skip injection.
     */
    private boolean injected;

    Hilt_SingleSearchActivity() {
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
        // Wraps the activity's own factory so that view models requested here can receive injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SingleSearchActivity_GeneratedInjector) generatedComponent()).injectSingleSearchActivity(UnsafeCasts.<SingleSearchActivity>unsafeCast(this));
        }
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
}
