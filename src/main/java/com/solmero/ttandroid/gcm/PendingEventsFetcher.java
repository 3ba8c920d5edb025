/*
 * Downloads the server's pending event stream and feeds each event through TTMessageHandler into a
 * BatchUpdateHelper batch. One list of event ids is shared by the stream callback, the early-flush
 * callback and the final flush. Each flush commits the batch, acks the listed ids in the
 * background only if the commit succeeded, and then empties the list. The boolean from
 * downloadEvents tells TTGcm whether the stream was fetched, and TTGcm uses it to decide whether
 * to skip its own broadcast.
 */
package com.solmero.ttandroid.gcm;

import androidx.annotation.NonNull;

import bolts.Task;

import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.http.models.request.event.AckEventsRequest;
import com.solmero.ttandroid.http.retrofit.HttpUtils;
import com.solmero.ttandroid.http.retrofit.converters.EventStreamReader;
import com.solmero.ttandroid.sse.BatchUpdateHelper;
import com.solmero.ttandroid.sse.TTMessageHandler;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

class PendingEventsFetcher {
    /**
     * Returns true once a successful response has been read, even if processing it hit an error,
     * because processEventStream catches its own exceptions. Returns false when disabled, on a
     * null or unsuccessful response, or when the request throws.
     */
    static boolean downloadEvents() {
        Timber.v("downloadPendingEvents");
        if (TTGcm.PENDING_EVENTS_FETCHER_DISABLED) {
            Timber.v("downloadPendingEvents disabled");
            return false;
        }
        try {
            Response<ResponseBody> response = TT.getInstance().getHttpManager().getEventsRequest();
            if (response != null && response.isSuccessful()) {
                try (ResponseBody body = response.body()) {
                    processEventStream(response);
                }
                return true;
            }
            Timber.e("downloadPendingEvents - network error");
            return false;
        } catch (Exception e) {
            Timber.e(e, "downloadPendingEvents");
            return false;
        }
    }

    private static void processEventStream(Response<ResponseBody> response) {
        BatchUpdateHelper helper = TT.getInstance().getNewBatchUpdateHelper();
        // Without a batch helper nothing is processed, yet downloadEvents still reports success.
        if (helper == null) {
            return;
        }
        List<String> eventIdsToAck = new ArrayList<>();
        TTMessageHandler.EarlyBatchFlushCallBack callback = reason -> PendingEventsFetcher.flushBatchFromCallback(helper, eventIdsToAck, reason);
        try {
            EventStreamReader streamReader = new EventStreamReader(response.body().source(), (id, message) -> handleEventMessage(helper, eventIdsToAck, callback, id, message));
            streamReader.readAll();
        } catch (Exception e) {
            Timber.e(e, "Unhandled batch exception when processing message");
            helper.onErrorOccurred();
            NonFatalErrorReporter.INSTANCE.reportException(e);
        } finally {
            // The final flush runs even after an exception, so events handled before the failure
            // are still committed and, if the commit succeeds, acked.
            flushEventBatch(helper, eventIdsToAck, "PendingEventsFetcher: Finished");
        }
    }

    private static void handleEventMessage(BatchUpdateHelper helper, List<String> eventsToAck, TTMessageHandler.EarlyBatchFlushCallBack callback, String eventId, String eventMessage) {
        JSONObject msg = null;
        try {
            msg = new JSONObject(eventMessage);
        } catch (JSONException e) {
            Timber.e(e, "Error converting message to json");
        }
        // Text that is not valid JSON is logged and skipped, and nothing is passed to the handler
        // for it.
        if (msg != null) {
            TTMessageHandler.handleMessage(helper, eventsToAck, msg, callback);
            // If message processing failed, flush the batch
            if (!helper.isSuccessful()) {
                flushEventBatch(helper, eventsToAck, "PendingEventsFetcher: Error");
            }
        }
    }

    private static void ackEventsInBackground(@NonNull List<String> eventIds) {
        // Ack the events to the server in the background; errors are only logged
        if (eventIds.isEmpty()) {
            return;
        }

        // The copy is needed because flushEventBatch clears eventIds right after this call
        // returns, which may be before the background ack reads it.
        final List<String> acks = new ArrayList<>(eventIds);
        Task.callInBackground(() -> sendAckEvents(acks))
                .continueWith(task -> onAckCompleted(acks, task));
    }

    private static Void onAckCompleted(List<String> eventIds, Task<Void> ackEventTask) throws Exception {
        if (ackEventTask.isFaulted()) {
            // ignore event ack errors
            Timber.e(ackEventTask.getError(), "Error acking %d SSE events, dropping events", eventIds.size());
        }
        return null;
    }

    private static Void sendAckEvents(List<String> eventIds) throws Exception {
        HttpUtils.executeOrThrow(TT.getInstance().getHttpManager().getEventService().ackEvents(new AckEventsRequest(eventIds)));
        return null;
    }

    private static void flushBatchFromCallback(BatchUpdateHelper helper, List<String> eventIdsToAck, String callingFunction) {
        flushEventBatch(helper, eventIdsToAck, callingFunction);
    }

    /*
     Flushes the batch, acks the current events if the flush succeeded and clears them from
     the list.
     */
    private static void flushEventBatch(BatchUpdateHelper helper, List<String> eventIdsToAck, String callingFunction) {
        boolean success = helper.flushBatch();
        if (success) {
            ackEventsInBackground(eventIdsToAck);
        }
        Timber.d("Flushed batch with %d events - success: %b, reason %s", eventIdsToAck.size(), success, callingFunction);
        // The list is cleared whether or not the flush succeeded, so ids from a failed flush are
        // dropped without an ack.
        eventIdsToAck.clear();
    }
}
