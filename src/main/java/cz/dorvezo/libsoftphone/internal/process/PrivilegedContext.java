/*
 * Base class for contexts that carry a set of privileges and their own lifecycle. Its lifecycle
 * state changes are forwarded to hook methods that subclasses can override. The base context is
 * attached after construction, and code in this package drives the lifecycle through the registry.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.dorvezo.ali.Log;

import java.util.EnumSet;

public abstract class PrivilegedContext extends ContextWrapper implements LifecycleOwner {
    private static final Log LOG = PrivilegedLogProvider.createLog(PrivilegedContext.class);

    @NonNull
    private final EnumSet<Privilege> mPrivileges;
    @NonNull
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Takes only the privileges; the base context is attached later.
     */
    protected PrivilegedContext(@NonNull EnumSet<Privilege> privileges) {
        // Until attachContext runs, getBaseContext() returns null, and any Context call delegated
        // to the base would fail.
        super(null); // base context is attached later via attachContext
        mPrivileges = privileges;
        // Create and start are logged before the hook runs, and stop and destroy after it, so the
        // log lines bracket the subclass work.
        mLifecycleRegistry.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                LOG.debug("Created context " + PrivilegedContext.this.getClass().getSimpleName());
                PrivilegedContext.this.onCreate();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                PrivilegedContext.this.onDestroy();
                LOG.debug("Destroyed context " + PrivilegedContext.this.getClass().getSimpleName());
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
                LOG.info("Started context " + PrivilegedContext.this.getClass().getSimpleName());
                PrivilegedContext.this.onStart();
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
                PrivilegedContext.this.onStop();
                LOG.info("Stopped context " + PrivilegedContext.this.getClass().getSimpleName());
            }
        });
    }

    final void attachContext(@NonNull Context base) {
        // Only the first attach takes effect. Later calls are ignored instead of reaching
        // attachBaseContext, which throws when a base context is already set.
        if (getBaseContext() == null) {
            attachBaseContext(base);
        }
    }

    @Override
    @NonNull
    public final Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }

    /**
     * Package-private access to the mutable registry lets package code move the lifecycle state,
     * while getLifecycle exposes it only as a read-only Lifecycle.
     */
    @NonNull
    final LifecycleRegistry getLifecycleRegistry() {
        return mLifecycleRegistry;
    }

    /**
     * Empty default hooks; subclasses override only the ones they need.
     */
    protected void onCreate() {

    }

    protected void onStart() {

    }

    protected void onStartFailed(EnumSet<Privilege> privileges, Throwable error) {

    }

    protected void onStop() {

    }

    protected void onDestroy() {

    }

    @NonNull
    protected final EnumSet<Privilege> getPrivileges() {
        return mPrivileges;
    }
}
