/*
 * Defines a badge address as a channel name plus an optional sub channel, and provides the only
 * way to build one. Builder.ofChannel requires a non-null channel; setSubChannel may be called any
 * number of times, and build snapshots both values into an immutable BadgeAddressImpl. Addresses
 * compare by value, so separately built addresses with the same channel and sub channel work as
 * equal map keys.
 */
package cz.dorvezo.libsoftphone.badge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.Optional;

/**
 * The address of a badge in the application.
 */
public interface BadgeAddress {

    /**
     * Returns the channel name associated with a badge
     */
    String getChannel();

    /**
     * Returns the optional sub channel associated with a badge
     */
    Optional<String> getSubChannel();

    /**
     * Constructs the badge address from channel and sub channel
     */
    class Builder {
        /**
         * Immutable value type whose equals and hashCode cover both fields, with a null sub
         * channel counting as its own value. That is why count maps keyed by BadgeAddress can look
         * up freshly built addresses.
         */
        private static class BadgeAddressImpl implements BadgeAddress {

            @NonNull
            private final String mChannel;

            @Nullable
            private final String mSubChannel;

            public BadgeAddressImpl(@NonNull String channel, @Nullable String subChannel) {
                mChannel = channel;
                mSubChannel = subChannel;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Only other BadgeAddressImpl instances can be equal; any other BadgeAddress
                // implementation compares unequal even with the same channel and sub channel.
                if (!(o instanceof BadgeAddressImpl)) return false;
                BadgeAddressImpl that = (BadgeAddressImpl) o;
                return Objects.equals(mChannel, that.mChannel) && Objects.equals(mSubChannel, that.mSubChannel);
            }

            @Override
            @NonNull
            public String getChannel() {
                return mChannel;
            }

            @Override
            @NonNull
            public Optional<String> getSubChannel() {
                return Optional.ofNullable(mSubChannel);
            }

            @Override
            public int hashCode() {
                return Objects.hash(mChannel, mSubChannel);
            }

            @Override
            @NonNull
            public String toString() {
                // A missing sub channel prints as an empty string, e.g. "calls / " versus "calls /
                // acc1".
                return String.format(
                        "%s / %s", mChannel, mSubChannel == null ? "" : mSubChannel);
            }
        }

        @Nullable
        private String mSubChannel = null;

        @NonNull
        private final String mChannel;

        private Builder(@NonNull String channel) {
            mChannel = channel;
        }

        /**
         * Start building a badge address for the given channel name
         */
        @NonNull
        public static Builder ofChannel(@NonNull String channel) {
            // This fails fast on a null channel, so every built address has a non-null channel, as
            // the getChannel annotation promises.
            Objects.requireNonNull(channel, "channel must not be null");

            return new Builder(channel);
        }

        @NonNull
        public BadgeAddress build() {
            // Each build creates a new object from the current fields, so a Builder can be changed
            // and built again without affecting addresses it already made.
            return new BadgeAddressImpl(mChannel, mSubChannel);
        }

        /**
         * Sets the sub channel name of the address.
         */
        @NonNull
        public BadgeAddress.Builder setSubChannel(@Nullable String subChannel) {
            // Passing null removes a previously set sub channel, so the result becomes the
            // channel-only address.
            mSubChannel = subChannel;
            return this;
        }
    }
}
