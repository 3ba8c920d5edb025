/*
 * Base for the re-authentication activity; it injects the activity's dependencies once its context
 * becomes available. The constructor registers a context listener that calls inject. inject gets
 * the component from the lazily built activity component manager and hands the activity to the
 * injector interface. The default view model factory is wrapped so Hilt view models can be
 * created.
 */
package com.solmero.saml;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SAMLReAuthenticateActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    // Generated component manager holder
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject, so a second context-available callback does not inject the fields again.
     */
    private boolean injected = false;

    Hilt_SAMLReAuthenticateActivity() {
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            SAMLReAuthenticateActivity_GeneratedInjector injector =
                    (SAMLReAuthenticateActivity_GeneratedInjector) generatedComponent();
            SAMLReAuthenticateActivity activity =
                    UnsafeCasts.unsafeCast(this);
            injector.injectSAMLReAuthenticateActivity(activity);
        }
    }

    // Generated component manager implementation
    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the common path skip the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }
}
