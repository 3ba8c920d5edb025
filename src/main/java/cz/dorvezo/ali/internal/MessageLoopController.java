/*
 * Keeps the single main-thread MessageLoopHandler that drives native message processing, and gives
 * native code entry points to schedule wakeups, restart the loop and stop it. The handler sits in
 * an AtomicReference so schedule can read it from any thread while startLooping and
 * stopUnconditionally replace it under the class lock. A handler is created as soon as the
 * singleton is built, so startLooping only makes a new one after stopUnconditionally has cleared
 * the slot.
 */
package cz.dorvezo.ali.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;

import cz.dorvezo.ali.JNI;
import cz.dorvezo.ali.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class MessageLoopController {
    private static final Log LOG = MessageLoopLog.createLog(MessageLoopController.class);
    /**
     * Non-null means running and null means stopped; it starts non-null, so the loop runs from
     * first use of the singleton.
     */
    private final AtomicReference<MessageLoopHandler> mMsgLoopHandler = new AtomicReference<>(createMessageLoopHandler());

    private static final class InstanceHolder {
        private static final MessageLoopController INSTANCE = new MessageLoopController();
    }

    private MessageLoopController() {
    }

    @JNI
    @MainThread
    private static native long handleMessages();

    @MainThread
    private static MessageLoopHandler createMessageLoopHandler() {
        return new MessageLoopHandler(new MessageLoopHandler.WakeupRunnable() {
            @Override
            public final long processMessages() {
                // Each wakeup hands control to native code; its return value is the delay in ms
                // until the next wakeup, or negative for none.
                return MessageLoopController.handleMessages();
            }
        });
    }

    public static MessageLoopController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @JNI
    @AnyThread
    private static void schedule(long delayMillis) {
        // A null here only happens after stopUnconditionally; the request is then dropped, not
        // queued.
        MessageLoopHandler loop = getInstance().mMsgLoopHandler.get();
        if (loop == null) {
            LOG.warning("schedule: loop not running, ignoring");
        } else {
            loop.scheduleWakeupAtOffsetMillis(delayMillis);
        }
    }

    @JNI
    @MainThread
    public static synchronized void startLooping() {
        MessageLoopController controller = getInstance();
        MessageLoopHandler loop = controller.mMsgLoopHandler.get();
        if (loop != null) {
            LOG.warning("startLooping: already running");
        } else {
            loop = createMessageLoopHandler();
            controller.mMsgLoopHandler.set(loop);
        }
    }

    @JNI
    @MainThread
    public static synchronized void stopUnconditionally() {
        // getAndSet empties the slot before close, so later schedule calls see null instead of a
        // handler that has quit.
        MessageLoopHandler loop = getInstance().mMsgLoopHandler.getAndSet(null);
        if (loop == null) {
            LOG.warning("stopUnconditionally: already stopped");
        } else {
            loop.close();
        }
    }
}
