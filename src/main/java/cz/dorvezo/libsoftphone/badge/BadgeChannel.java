/*
 * Names the fixed set of badge channels and maps each one to a BadgeAddress. By default the
 * address is the channel name with no sub channel, built through BadgeAddress.Builder. Calls and
 * RemoteCalls override it to use an optional account id as the sub channel, so they can count per
 * account. Because addresses compare by value, the channel-level address from any instance equals
 * any other built for the same name.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A collection of badges.
 */
public interface BadgeChannel {
    /**
     * Name of the badge channel
     */
    @NonNull
    String getName();

    /**
     * Returns default address for a channel, without a sub channel.
     */
    @NonNull
    default BadgeAddress getAddress() {
        // Builds a new address on every call; callers can rely on value equality but not on
        // getting the same instance.
        return BadgeAddress.Builder.ofChannel(this.getName()).build();
    }

    /**
     * Calls badge channel
     */
    final class Calls implements BadgeChannel {

        @NonNull
        @Override
        public String getName() {
            return "calls";
        }

        @Nullable
        private final String mAccountId;

        public Calls() {
            mAccountId = null;
        }

        public Calls(@NonNull String accountId) {
            mAccountId = accountId;
        }

        @Override
        @NonNull
        public BadgeAddress getAddress() {
            // When mAccountId is null, setSubChannel(null) leaves no sub channel, so the result
            // equals the default getAddress().
            return BadgeAddress.Builder
                    .ofChannel(this.getName())
                    .setSubChannel(mAccountId)
                    .build();
        }
    }

    /**
     * Remote calls badge channel
     */
    final class RemoteCalls implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "remote_calls";
        }

        @Nullable
        private final String mAccountId;

        public RemoteCalls() {
            mAccountId = null;
        }

        public RemoteCalls(@NonNull String accountId) {
            mAccountId = accountId;
        }

        @Override
        @NonNull
        public BadgeAddress getAddress() {
            // As in Calls, the no-argument constructor yields the channel-level "remote_calls"
            // address.
            return BadgeAddress.Builder
                    .ofChannel(this.getName())
                    .setSubChannel(mAccountId)
                    .build();
        }
    }

    /**
     * Messages badge channel
     */
    final class Messages implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "messages";
        }
    }

    /**
     * VoiceMail badge channel
     */
    final class VoiceMail implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "voicemail";
        }
    }

    /**
     * Browser badge channel
     */
    final class Browser implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "browser";
        }
    }

    /**
     * QuickDial badge channel
     */
    final class QuickDial implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "quick_dial";
        }
    }

    /**
     * Contacts badge channel
     */
    final class Contacts implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "contacts";
        }
    }

    /**
     * LinkupMessaging badge channel
     */
    final class LinkupMessaging implements BadgeChannel {
        @NonNull
        @Override
        public String getName() {
            return "linkup_messaging";
        }
    }
}
