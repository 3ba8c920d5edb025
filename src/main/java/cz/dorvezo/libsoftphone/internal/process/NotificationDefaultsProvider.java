/*
 * Where the placeholder notification of the privileged services gets its id, channel id and
 * channel name; each is read through its supplier whenever it is needed.
 */
package cz.dorvezo.libsoftphone.internal.process;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.function.Supplier;

public final class NotificationDefaultsProvider {
    @NonNull
    private final Supplier<Integer> mNotificationId;
    @NonNull
    private final Supplier<String> mChannelId;
    @NonNull
    private final Supplier<String> mChannelName;

    private NotificationDefaultsProvider(@NonNull Supplier<Integer> notificationId,
                                         @NonNull Supplier<String> channelId,
                                         @NonNull Supplier<String> channelName) {
        mNotificationId = notificationId;
        mChannelId = channelId;
        mChannelName = channelName;
    }

    public int getNotificationId() {
        return mNotificationId.get();
    }

    @NonNull
    public String getChannelId() {
        return mChannelId.get();
    }

    @NonNull
    public String getChannelName() {
        return mChannelName.get();
    }

    public static final class Builder {
        private Supplier<Integer> mNotificationId;
        private Supplier<String> mChannelId;
        private Supplier<String> mChannelName;

        @NonNull
        public Builder setNotificationId(@NonNull Supplier<Integer> notificationId) {
            mNotificationId = notificationId;
            return this;
        }

        @NonNull
        public Builder setChannelId(@NonNull Supplier<String> channelId) {
            mChannelId = channelId;
            return this;
        }

        @NonNull
        public Builder setChannelName(@NonNull Supplier<String> channelName) {
            mChannelName = channelName;
            return this;
        }

        @NonNull
        public NotificationDefaultsProvider build() {
            return new NotificationDefaultsProvider(
                    Objects.requireNonNull(mNotificationId, "notificationId is not set"),
                    Objects.requireNonNull(mChannelId, "channelId is not set"),
                    Objects.requireNonNull(mChannelName, "channelName is not set"));
        }
    }
}
