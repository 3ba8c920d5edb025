/*
 * Runs media jobs on a background pool and gives each job a Handler for the main looper, so it can
 * post results back to the UI thread. dispose shuts the pool down after a short grace period, and
 * isDisposed reports that shutdown has begun.
 */
package cz.dorvezo.libsoftphone.media;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

import cz.dorvezo.commons.Disposable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class MediaProcessExecutor implements Disposable {

    /**
     * Cached pool: idle threads are reused, and a new thread is made whenever all are busy, so
     * concurrent jobs do not wait behind each other.
     */
    private final ExecutorService mExecutorService = Executors.newCachedThreadPool();

    /**
     * An async Handler, so its messages are not held back by the main looper's synchronization
     * barriers.
     */
    private final Handler mMainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    public MediaProcessExecutor() {

    }

    @Override
    public void dispose() {
        mExecutorService.shutdown();
        try {
            // Running jobs get up to 100 ms to finish before they are interrupted; once shut down,
            // the pool rejects new jobs with RejectedExecutionException.
            if (!mExecutorService.awaitTermination(100, TimeUnit.MILLISECONDS)) {
                mExecutorService.shutdownNow();
            }
        } catch (InterruptedException e) {
            mExecutorService.shutdownNow();
            // Restores the interrupt flag cleared by the caught exception, so the calling thread
            // still sees it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Execute in a background thread by submitting to the executor.
     * Handler is used to provide a way to execute code on UI thread.
     * Handler passed to the consumer is attached to the UI thread and
     * therefore this code when executed on UI thread can be synchronized with other UI tasks.
     * @param handlerConsumer to which a handler is passed.
     */
    public void execute(@NonNull Consumer<Handler> handlerConsumer) {
        mExecutorService.execute(() -> handlerConsumer.accept(mMainThreadHandler));
    }

    @Override
    public boolean isDisposed() {
        // True once shutdown has been called, even while jobs are still finishing.
        return mExecutorService.isShutdown();
    }

}
