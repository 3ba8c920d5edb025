/*
 * Builds ConversationDetailAttachmentPageViewModel from three providers. create stores the
 * providers, and each get asks every provider for a value and passes the values to newInstance.
 * Because providers are stored rather than values, whether the tt client or dispatcher is shared
 * between ViewModels depends on each binding's scope, not on this factory.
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
public final class ConversationDetailAttachmentPageViewModel_Factory implements Factory<ConversationDetailAttachmentPageViewModel> {
    private final Provider<TT> ttProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<DispatcherProvider> dispatcherProviderProvider;

    @Override
    public ConversationDetailAttachmentPageViewModel get() {
        // Arguments go in constructor order: tt, savedStateHandle, dispatcherProvider. This
        // differs from ConversationDetailViewModel_Factory, where tt comes after the handle.
        return newInstance(ttProvider.get(), savedStateHandleProvider.get(), dispatcherProviderProvider.get());
    }

    /**
     * Private, so instances come only from create.
     */
    private ConversationDetailAttachmentPageViewModel_Factory(
            Provider<TT> ttProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider) {
        this.ttProvider = ttProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ConversationDetailAttachmentPageViewModel_Factory create(
            Provider<TT> ttProvider, Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<DispatcherProvider> dispatcherProviderProvider) {
        return new ConversationDetailAttachmentPageViewModel_Factory(ttProvider, savedStateHandleProvider, dispatcherProviderProvider);
    }

    /**
     * Static, so code that already holds plain values can build the ViewModel without providers.
     */
    public static ConversationDetailAttachmentPageViewModel newInstance(
            TT tt, SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider) {
        return new ConversationDetailAttachmentPageViewModel(tt, savedStateHandle, dispatcherProvider);
    }
}
