/*
 * Maps each message delivery Status to a display text and color, both read from app resources, and
 * keeps them in a single enum instance. getMessageTextAndColor builds the map lazily on first use
 * through a synchronized initializer, then looks up the requested status. Callers can ask for NEW
 * and DELIVERED to be shown as SENT.
 */
package com.solmero.utils;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.ttandroid.Message.Status;

import java.util.EnumMap;
import java.util.Map;

/**
 * Util class to get localized status text based on TT's Status enum.
 */

public enum TTMessageStatusUtil {

    /**
     * The only instance; enum construction gives one shared copy per process without extra
     * locking.
     */
    INSTANCE;

    /**
     * Null until the first lookup; volatile so a thread that sees the assigned map also sees every
     * entry put into it before assignment.
     */
    private volatile Map<Status /*status*/, MessageStatus> statusesByStatus;

    /**
     * Double-checked locking: two threads may both see null and call this, but the second to enter
     * returns at the null check instead of rebuilding.
     */
    private synchronized void initStatuses() {

        if (this.statusesByStatus != null) {
            return;
        }

        Context context = SolmeRoApplication.getApp();
        // Filled in a local variable and assigned to the field only at the end, so a reader never
        // gets a half-filled map.
        Map<Status, MessageStatus> statusesByStatus = new EnumMap<>(Status.class);

        statusesByStatus.put(
            Status.SENDING,
            new MessageStatus(
                context.getString(R.string.message_status_sending),
                ContextCompat.getColor(context, R.color.tt_subtext_color))
        );

        statusesByStatus.put(
            Status.SENT,
            new MessageStatus(
                context.getString(R.string.message_status_sent),
                ContextCompat.getColor(context, R.color.inbox_sent_status))
        );

        // NEW keeps its own text but reuses the sent color.
        statusesByStatus.put(
            Status.NEW,
            new MessageStatus(
                context.getString(R.string.message_status_new),
                ContextCompat.getColor(context, R.color.inbox_sent_status))
        );

        statusesByStatus.put(
            Status.DELIVERED,
            new MessageStatus(
                context.getString(R.string.message_status_delivered),
                ContextCompat.getColor(context, R.color.inbox_delivered_status))
        );

        statusesByStatus.put(
            Status.READ,
            new MessageStatus(
                context.getString(R.string.message_status_read),
                ContextCompat.getColor(context, R.color.inbox_read_status))
        );

        statusesByStatus.put(
            Status.CONFIRMED,
            new MessageStatus(
                context.getString(R.string.message_status_confirmed),
                ContextCompat.getColor(context, R.color.inbox_read_status))
        );

        statusesByStatus.put(
            Status.FAILED,
            new MessageStatus(
                context.getString(R.string.message_status_failed),
                ContextCompat.getColor(context, R.color.inbox_failed_status))
        );

        this.statusesByStatus = statusesByStatus;
    }

    /**
     * Returns null for any status that has no entry, including a null status, since EnumMap.get
     * returns null for it.
     */
    @Nullable
    public MessageStatus getMessageTextAndColor(
        Status status,
        boolean treatNewAsSent,
        boolean treatDeliveredAsSent
    ) {

        if (statusesByStatus == null) {
            initStatuses();
        }

        // For example, NEW with treatNewAsSent true returns the SENT entry's text and color rather
        // than NEW's.
        if (treatNewAsSent && status == Status.NEW) {
            return statusesByStatus.get(Status.SENT);
        }

        if (treatDeliveredAsSent && status == Status.DELIVERED) {
            return statusesByStatus.get(Status.SENT);
        }

        return statusesByStatus.get(status);
    }

    /**
     * Immutable text and color pair; the private constructor limits creation to the enclosing
     * enum.
     */
    public static class MessageStatus {
        @ColorInt
        private int color;
        private String statusText;

        @ColorInt
        public int getColor() {
            return color;
        }

        public String getStatusText() {
            return statusText;
        }

        private MessageStatus(String statusText, @ColorInt int color) {
            this.color = color;
            this.statusText = statusText;
        }
    }
}
