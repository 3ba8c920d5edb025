package com.solmero.utils.recyclerview;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The part of a view model that feeds one adapter. It loads only while started: startUp() and
 * shutDown() return whether the state changed, so a subclass runs its own start or stop work only
 * then. Work launched in the adapter scope is cancelled on shutDown(), and a fresh scope is ready
 * for the next startUp().
 */
public abstract class AdapterSubViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> emptyState = new MutableLiveData<>(false);
    private final MutableLiveData<Throwable> error = new MutableLiveData<>(null);
    private CoroutineScope adapterScope = CoroutineScopeKt.MainScope();
    private boolean alive = false;

    public boolean isAlive() {
        return alive;
    }

    @NonNull
    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }

    @NonNull
    public MutableLiveData<Boolean> getEmptyState() {
        return emptyState;
    }

    /**
     * The last load's failure, null while there is none.
     */
    @NonNull
    public MutableLiveData<Throwable> getError() {
        return error;
    }

    @NonNull
    public CoroutineScope getAdapterScope() {
        return adapterScope;
    }

    @CallSuper
    public boolean startUp() {
        if (alive) {
            return false;
        }
        alive = true;
        return true;
    }

    @CallSuper
    public boolean shutDown() {
        if (!alive) {
            return false;
        }
        alive = false;
        CoroutineScopeKt.cancel(adapterScope, null);
        adapterScope = CoroutineScopeKt.MainScope();
        return true;
    }
}
