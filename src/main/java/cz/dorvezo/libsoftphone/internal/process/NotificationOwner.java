/*
 * Turns caller-supplied notifications into a valid foreground-service notification under a fixed
 * id and publishes the result through LiveData. setNotification first validates the input and
 * falls back to a silent placeholder on the default channel. It then creates or deletes the
 * default channel, depending on whether the accepted notification uses it, and finally stores the
 * info. The id and channel come from NotificationDefaultsProvider, and notify posts directly under
 * that same id.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cz.dorvezo.ali.Log;
import cz.dorvezo.libsoftphone.R;

import java.util.Objects;

/**
 * Owns the "notification" resource
 */
final class NotificationOwner {
    private static final Log LOG = PrivilegedLogProvider.createLog(NotificationOwner.class);

    @NonNull
    private final Context mContext;

    @NonNull
    private final NotificationManager mNotificationManager;

    @NonNull
    private final NotificationDefaultsProvider mNotificationDefaultsProvider;

    private final MutableLiveData<NotificationInfo> mNotification = new MutableLiveData<>();

    public NotificationOwner(@NonNull Context context, @NonNull NotificationManager notificationManager, @NonNull NotificationDefaultsProvider notificationDefaultsProvider) {
        mContext = context;
        mNotificationManager = notificationManager;
        mNotificationDefaultsProvider = notificationDefaultsProvider;
    }

    @NonNull
    private Notification buildEmptyNotification() {
        // The Builder constructor that takes a channel id requires API 26.
        Notification.Builder builder = new Notification.Builder(mContext, mNotificationDefaultsProvider.getChannelId());
        // The system does not accept a notification without a small icon.
        builder.setSmallIcon(R.drawable.small_icon_dummy);
        return builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createDefaultNotificationChannel() {
        // Low importance, with lights, vibration and badge turned off, keeps the placeholder
        // channel unobtrusive.
        NotificationChannel channel = new NotificationChannel(
                mNotificationDefaultsProvider.getChannelId(),
                mNotificationDefaultsProvider.getChannelName(),
                NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(false);
        channel.enableVibration(false);
        // A null sound URI and null attributes mean the channel plays no sound.
        channel.setSound(null, null);
        channel.setShowBadge(false);
        LOG.debug("Creating default notification channel: %s", mNotificationDefaultsProvider.getChannelId());
        mNotificationManager.createNotificationChannel(channel);
    }

    @NonNull
    private NotificationInfo createInfo(@NonNull Notification notification) {
        // Every info carries the provider's single notification id, so each accepted notification
        // replaces the previous one.
        return NotificationInfo.of(mNotificationDefaultsProvider.getNotificationId(), notification);
    }

    @NonNull
    private NotificationInfo getValidNotification(@Nullable Notification original) {
        // Null input, or input without a small icon or channel id, is replaced by the placeholder.
        // Otherwise the caller's own Notification object has its flags changed in place, marking
        // it ongoing, not clearable and alerting only once.
        if (original == null) {
            return createInfo(buildEmptyNotification());
        }
        if (original.getSmallIcon() == null) {
            LOG.error("Cannot fire notification without a small icon");
            return createInfo(buildEmptyNotification());
        }
        if (original.getChannelId() == null) {
            LOG.error("Cannot fire notification without a channel id");
            return createInfo(buildEmptyNotification());
        }
        // make easily distinguishable and not ignorable
        original.flags |= Notification.FLAG_FOREGROUND_SERVICE | Notification.FLAG_NO_CLEAR
                | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_ONGOING_EVENT;

        // we have verified all important fields that must be set for notification to be valid and pass system checks
        return createInfo(original);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void removeDefaultNotificationChannel() {
        LOG.debug("Removing default notification channel: %s", mNotificationDefaultsProvider.getChannelId());
        mNotificationManager.deleteNotificationChannel(mNotificationDefaultsProvider.getChannelId());
    }

    private void syncChannel(@NonNull Notification notification) {
        // The placeholder always uses the default channel, so accepting it always creates that
        // channel. A notification on a custom channel removes the default channel instead.
        if (mNotificationDefaultsProvider.getChannelId().equals(notification.getChannelId())) {
            createDefaultNotificationChannel();
        } else {
            removeDefaultNotificationChannel();
        }
    }

    public LiveData<NotificationInfo> getNotification() {
        return mNotification;
    }

    public void notify(Notification notification) {
        // Posts the given notification as it is, without the checks setNotification performs, and
        // replaces whatever is shown under the same id.
        mNotificationManager.notify(mNotificationDefaultsProvider.getNotificationId(), notification);
    }

    /**
     * Sets our notification; a null or invalid value is replaced by an empty placeholder notification.
     *
     * @return Either info of the valid notification, or info of the empty placeholder notification.
     */
    @NonNull
    public NotificationInfo setNotification(@Nullable Notification original) {
        NotificationInfo validInfo = getValidNotification(original);
        LOG.debug("Setting notification: %s", validInfo.getId());
        syncChannel(validInfo.getNotification());
        // LiveData.setValue requires the main thread, so setNotification must be called there.
        mNotification.setValue(validInfo);
        return validInfo;
    }

    public interface NotificationInfo {
        /**
         * Creates an immutable info holding the given id and notification.
         */
        @NonNull
        static NotificationInfo of(@NonNull Integer id, @NonNull Notification notification) {
            // Both checks fail at construction time, so the getters below never return null.
            Objects.requireNonNull(id, "id is null");
            Objects.requireNonNull(notification, "notification is null");
            // Each call returns a new instance that holds exactly the references passed in.
            return new NotificationInfo() {
                @NonNull
                @Override
                public Integer getId() {
                    return id;
                }

                @NonNull
                @Override
                public Notification getNotification() {
                    return notification;
                }
            };
        }

        @NonNull
        Integer getId();

        @NonNull
        Notification getNotification();
    }
}
