/*
 * Base for services driven by LifecyclingServiceManager: each instance is its own LifecycleOwner
 * whose registry the manager advances. It is also a ContextWrapper whose base context the manager
 * attaches once. Disposables collected through disposeWhenStopped are disposed on ON_DESTROY.
 */
package cz.dorvezo.ali.sm;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import cz.dorvezo.commons.Disposable;
import cz.dorvezo.commons.DisposableHolder;

public abstract class ServiceImpl<Base extends ServiceBase<Base>>
		extends ContextWrapper
		implements ServiceBase<Base>, LifecycleOwner, DefaultComponentCallbacks2 {

	private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);
	private final DisposableHolder mDisposableHolder = new DisposableHolder();

	public ServiceImpl() {
		// Built without a context, so Context calls on the service have no base to delegate to
		// until setBaseContext runs.
		super(null);
		mLifecycleRegistry.addObserver(new DefaultLifecycleObserver() {
			@Override
			public void onDestroy(@NonNull LifecycleOwner owner) {
				mDisposableHolder.dispose();
				// The observer removes itself after disposing, so the registry keeps no reference
				// to it after destruction.
				mLifecycleRegistry.removeObserver(this);
			}
		});
	}

	/**
	 * Marks the given disposable as a subscription, to be released when the service is destroyed.
	 */
	protected final void disposeWhenStopped(Disposable disposable) {
		mDisposableHolder.add(disposable);
	}

	@NonNull
	@Override
	public final Lifecycle getLifecycle() {
		return mLifecycleRegistry;
	}

	final LifecycleRegistry getLifecycleRegistry() {
		return mLifecycleRegistry;
	}

	final void setBaseContext(Context context) {
		// Only the first context is attached and later calls are ignored, since
		// ContextWrapper.attachBaseContext throws when a base is already set.
		if (getBaseContext() == null) {
			attachBaseContext(context);
		}
	}
}
