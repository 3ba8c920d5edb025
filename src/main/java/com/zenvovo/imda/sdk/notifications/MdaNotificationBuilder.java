/*
 * Static helpers that record MDA-specific settings on NotificationCompat builders: call stage,
 * semantic action, sound and vibration, mostly stored as keys in the builder's extras Bundle. Each
 * method checks its arguments first, then reads the existing extras, adds one key and writes the
 * Bundle back. Because of that, several calls can be made on one builder and each overwrites only
 * its own key. setSoundUri and skipSound share one key, so whichever runs last wins.
 */
package com.zenvovo.imda.sdk.notifications;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.security.InvalidParameterException;

@SuppressWarnings("unused")
public class MdaNotificationBuilder {

    /**
     * Sets the call stage this notification corresponds to.
     * @param notificationBuilder Notification builder
     * @param stageName The current stage of the workflow
     */
    public static void setCallStage(NotificationCompat.Builder notificationBuilder, String stageName) {
        if (notificationBuilder == null) {
            throw new IllegalArgumentException("notificationBuilder parameter is null");
        }

        if (stageName == null) {
            throw new IllegalArgumentException("stageName parameter is null");
        }

        // Reusing the current extras keeps keys set by earlier calls; a fresh Bundle is created
        // only when the builder has none.
        Bundle extras = notificationBuilder.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        extras.putString("MDA_EXTRA_CALL_STAGE", stageName);
        notificationBuilder.setExtras(extras);
    }

    /**
     * @param actionBuilder Notification action builder (corresponds to action's button)
     * @param semanticAction Android's semantics action id.
     */
    public static void setSemanticAction(NotificationCompat.Action.Builder actionBuilder, int semanticAction) {
        if (actionBuilder == null) {
            throw new IllegalArgumentException("actionBuilder parameter is null");
        }

        // Zero is rejected along with negative values, so only values from 1 upward pass.
        // InvalidParameterException is a subclass of IllegalArgumentException, so a single catch
        // handles both kinds of rejection.
        if (semanticAction <= 0) {
            throw new InvalidParameterException("semanticAction parameter must be positive value, got " + semanticAction);
        }

        // From API 28 (P) the platform's own semantic action field is used. Below that, the value
        // travels in the action's extras under MDA_EXTRA_SEMANTIC_ACTION, so one call works on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            actionBuilder.setSemanticAction(semanticAction);
        } else {
            // on older API levels the semantic action is passed in the extras
            Bundle extras = actionBuilder.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }

            extras.putInt("MDA_EXTRA_SEMANTIC_ACTION", semanticAction);
            // addExtras merges into the action's existing extras rather than replacing them.
            actionBuilder.addExtras(extras);
        }
    }

    /**
     * Sets a sound which is played after push notification received
     * @param notificationBuilder Notification builder
     * @param soundUri Url of the sound file to be played
     */
    public static void setSoundUri(NotificationCompat.Builder notificationBuilder, Uri soundUri) {
        if (notificationBuilder == null) {
            throw new IllegalArgumentException("notificationBuilder parameter is null");
        }

        if (soundUri == null) {
            throw new IllegalArgumentException("soundUri parameter is null");
        }

        Bundle extras = notificationBuilder.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        // Stored as a string rather than a Uri, so whatever reads it must parse it back.
        extras.putString("MDA_EXTRA_SOUND_URI", soundUri.toString());
        notificationBuilder.setExtras(extras);
    }

    /**
     * Skips the sound
     * @param notificationBuilder Notification builder
     */
    public static void skipSound(NotificationCompat.Builder notificationBuilder) {
        if (notificationBuilder == null) {
            throw new IllegalArgumentException("notificationBuilder parameter is null");
        }

        Bundle extras = notificationBuilder.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        // Uses the same key as setSoundUri with a fixed marker URI. Calling this replaces any
        // sound set earlier, and a later setSoundUri replaces the marker.
        extras.putString("MDA_EXTRA_SOUND_URI", "zenvovo-mobile://notification/skip-sound");
        notificationBuilder.setExtras(extras);
    }

    /**
     * Sets vibration pattern to play after push notification received
     * @param notificationBuilder Notification builder
     * @param pattern Pattern represents array of intervals, in milliseconds, to vibrate/pause; For example,
     *                new long[] {1500, 2500, 1000, 4000} will set a 1.5s vibrate, 2.5s sleep, 1s vibrate, 4s sleep.
     */
    public static void setVibrationPattern(NotificationCompat.Builder notificationBuilder, long[] pattern) {
        if (notificationBuilder == null) {
            throw new IllegalArgumentException("notificationBuilder parameter is null");
        }

        Bundle extras = notificationBuilder.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        // The array is stored exactly as given, including null; its length and values are not
        // checked.
        extras.putLongArray("MDA_EXTRA_VIBRATION_PATTERN", pattern);
        notificationBuilder.setExtras(extras);
    }
}
