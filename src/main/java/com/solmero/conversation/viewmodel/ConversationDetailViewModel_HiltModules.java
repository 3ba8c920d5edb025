/*
 * Registers ConversationDetailViewModel with Hilt. KeyModule adds a true key-set entry in the
 * activity-retained component to mark the class as Hilt-provided. BindsModule maps the same class
 * key to the ViewModel in the ViewModel component, where it is constructed.
 */
package com.solmero.conversation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = ConversationDetailViewModel.class
)
public final class ConversationDetailViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(ConversationDetailViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Always true; the presence of the key is what marks the class.
            return true;
        }
    }

    @Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * Binds the concrete ViewModel as ViewModel in the map, under its class-name key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(ConversationDetailViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(ConversationDetailViewModel conversationDetailViewModel);
    }
}
