/*
 * Fills RolesOptedBottomSheetFragment's TTNotificationSystem field. injectMembers asks the
 * provider for a value on each call and writes it through the static setter. Other code can call
 * that setter directly with an instance it already holds.
 */
package com.solmero.roles.views;

import com.solmero.notification.TTNotificationSystem;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RolesOptedBottomSheetFragment_MembersInjector implements MembersInjector<RolesOptedBottomSheetFragment> 
{
    public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

    public RolesOptedBottomSheetFragment_MembersInjector(Provider<TTNotificationSystem> provider) {
        this.ttNotificationSystemProvider = provider;
    }

    public static MembersInjector<RolesOptedBottomSheetFragment> create(Provider<TTNotificationSystem> provider) {
        return new RolesOptedBottomSheetFragment_MembersInjector(provider);
    }

    public static void injectTtNotificationSystem(RolesOptedBottomSheetFragment fragment, TTNotificationSystem ttNotificationSystem) {
        // Assigns the field directly, so the field must stay non-private and in this package.
        fragment.ttNotificationSystem = ttNotificationSystem;
    }

    @Override
    public void injectMembers(RolesOptedBottomSheetFragment fragment) {
        // A new provider lookup runs for every injection, and the binding's scope decides whether
        // the same instance comes back.
        injectTtNotificationSystem(fragment, (TTNotificationSystem)this.ttNotificationSystemProvider.get());
    }
}
