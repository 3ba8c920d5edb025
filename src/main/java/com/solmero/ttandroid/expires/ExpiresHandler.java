/*
 * Runs the deletion of expired messages on a dedicated background HandlerThread and repeats it
 * every 61 seconds while the account's presence is online. Callers start the loop with
 * startExpiringMessages (first run after 61 seconds) or expireMessagesNow (run at once). For a
 * logged-in account, the app_backgrounded pub/sub event pauses the loop when its data is true and
 * restarts it at the front of the queue when false. Every scheduling and cancelling call uses the
 * one shared expireTask instance, so removeCallbacks on it cancels its pending runs. close
 * unregisters the listener and quits the thread, after which posted work no longer runs.
 */
package com.solmero.ttandroid.expires;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.HandlerCompat;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.pubsub.TTPubSub;

import java.io.Closeable;

import timber.log.Timber;

public class ExpiresHandler implements Closeable, TTPubSub.Listener {
    private static final String[] listenedEvents = new String[]{
            "app_backgrounded"
    };
    private final TT tt;
    private final ExpireTask expireTask = new ExpireTask();
    @NonNull
    private final Handler handler;

    /**
     * Each instance starts its own background-priority thread, which runs until close quits its
     * looper. The listener is registered last, once the handler exists to take posts.
     */
    public ExpiresHandler(TT tt) {
        this.tt = tt;
        HandlerThread handlerThread = new HandlerThread("TC SDK: ExpiresHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        handler = HandlerCompat.createAsync(handlerThread.getLooper());
        tt.getTTPubSub().addListeners(this, listenedEvents);
    }

    @Override
    public void close() {
        try {
            tt.getTTPubSub().removeListeners(this, listenedEvents);
            handler.removeCallbacks(expireTask);
            handler.getLooper().getThread().interrupt();
            handler.getLooper().quit();
            Timber.d("Expire handler closed successfully");
        } catch (Exception e) {
            Timber.e(e, "Exception in closing Expire handler !!");
        }
    }

    public void expireMessagesNow() {
        handler.post(expireTask);
    }

    /**
     * Posts a separate ExpireTask instance, so removeCallbacks(expireTask) in stop, close or on
     * backgrounding does not cancel it. When it runs, it reschedules the shared expireTask if
     * presence is online.
     */
    public void onDorMessagesRead() {
        handler.postDelayed(new ExpireTask(), 61000);
    }

    @Override
    public void onEventReceived(@NonNull String eventName, @Nullable Object data) {
        // The cast treats the event's data as a Boolean: true means the app went to the
        // background, false that it came back.
        if (tt.getAccountManager().isLoggedIn() && "app_backgrounded".equals(eventName)) {
            if ((Boolean) data) {
                Timber.d("app backgrounded, stopping Expire message logic !!");
                handler.removeCallbacks(expireTask);
            } else {
                Timber.d("app foregrounded, starting Expire message logic !!");
                handler.postAtFrontOfQueue(expireTask);
            }
        }
    }

    public void startExpiringMessages() {
        Timber.d("starting Expire message logic !!");
        handler.postDelayed(expireTask, 61000);
    }

    public void stopExpiringMessages() {
        Timber.d("stopping Expire message logic !!");
        handler.removeCallbacks(expireTask);
    }

    private class ExpireTask implements Runnable {
        @Override
        public void run() {
            try {
                deleteExpired();
                // Removing pending copies before re-posting leaves at most one queued run of the
                // shared expireTask. An exception before this point ends the loop until something
                // starts it again.
                handler.removeCallbacks(expireTask);
                if (tt.getAccountManager().isPresenceStatusOnline()) {
                    Timber.d("as app is foregrounded, scheduling Expire message logic to run after 1 min");
                    handler.postDelayed(expireTask, 61000);
                }
            } catch (Exception e) {
                Timber.e(e, "Expire Messages thread threw exception, because of interruption or execution.");
            }
        }

        private void deleteExpired() {
            Timber.d("running Expire message logic !!");
            ExpireMessageDBLogic.INSTANCE.deleteExpiredMessages(tt);
        }

        ExpireTask() {
        }
    }
}
