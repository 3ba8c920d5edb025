/*
 * Builds ConversationDetailViewModel from four providers: Application, SavedStateHandle, TT and
 * DispatcherProvider. create stores the providers, and each get calls every provider once and
 * forwards the values to newInstance. Because only providers are held, sharing of the values
 * between ViewModels depends on how each binding is scoped.
 */
package com.solmero.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationDetailViewModel_Factory implements Factory<ConversationDetailViewModel> {
    private final Provider<Application> applicationProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<TT> ttProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    @Override
    public ConversationDetailViewModel get() {
        // Arguments go in constructor order: application, savedStateHandle, tt,
        // dispatcherProvider. Here tt comes after the handle, unlike in the attachment-page
        // factory.
        return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get());
    }

    /**
     * Private, so instances come only from create.
     */
    private ConversationDetailViewModel_Factory(Provider<Application> applicationProvider,
                                                Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
                                                Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.applicationProvider = applicationProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.ttProvider = ttProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    /**
     * Takes providers rather than values, so nothing is requested from them until get runs.
     */
    public static ConversationDetailViewModel_Factory create(Provider<Application> applicationProvider,
                                                             Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
                                                             Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new ConversationDetailViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProviderProvider);
    }

    /**
     * Static, so code that already holds plain values can build the ViewModel without providers.
     */
    public static ConversationDetailViewModel newInstance(Application application,
                                                          SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
        return new ConversationDetailViewModel(application, savedStateHandle, tt, dispatcherProvider);
    }
}
