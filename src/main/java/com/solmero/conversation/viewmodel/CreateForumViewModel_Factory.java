/*
 * Builds CreateForumViewModel from providers of SavedStateHandle, TT and DispatcherProvider.
 * create stores the providers, and each get pulls one value from each and passes them to
 * newInstance. Because providers are held rather than values, whether values are shared between
 * ViewModels depends on each binding's scope.
 */
package com.solmero.conversation.viewmodel;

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
public final class CreateForumViewModel_Factory implements Factory<CreateForumViewModel> {
    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<TT> ttProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    @Override
    public CreateForumViewModel get() {
        // Arguments go in constructor order: savedStateHandle, tt, dispatcherProvider. The handle
        // comes first here, unlike in the attachment-page factory.
        return newInstance(savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get());
    }

    /**
     * Private, so instances come only from create.
     */
    private CreateForumViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
                                         Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.ttProvider = ttProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static CreateForumViewModel_Factory create(
            Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new CreateForumViewModel_Factory(savedStateHandleProvider, ttProvider, dispatcherProviderProvider);
    }

    /**
     * Static, so code that already holds plain values can build the ViewModel without providers.
     */
    public static CreateForumViewModel newInstance(SavedStateHandle savedStateHandle, TT tt,
                                                   DispatcherProvider dispatcherProvider) {
        return new CreateForumViewModel(savedStateHandle, tt, dispatcherProvider);
    }
}
