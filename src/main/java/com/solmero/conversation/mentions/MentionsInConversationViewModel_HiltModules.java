/*
 * Registers MentionsInConversationViewModel with Hilt in two maps. KeyModule adds a key-set entry
 * in the activity-retained component that marks the class as Hilt-provided. BindsModule maps the
 * same class key to the ViewModel in the ViewModel component, so it can be constructed there.
 */
package com.solmero.conversation.mentions;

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
        topLevelClass = MentionsInConversationViewModel.class
)
public final class MentionsInConversationViewModel_HiltModules {
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoMap
        @LazyClassKey(MentionsInConversationViewModel.class)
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
         * Binds the concrete ViewModel as ViewModel in the map, keyed by its class name.
         */
        @Binds
        @IntoMap
        @LazyClassKey(MentionsInConversationViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(MentionsInConversationViewModel mentionsInConversationViewModel);
    }
}
