package com.solmero.ttandroid.http.retrofit;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.message.Attachment;
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper;
import com.solmero.ttandroid.web.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import timber.log.Timber;

/**
 * Sends messages. Each send carries the Request-ID requestIdPrefix + message id, by which the
 * status events of the message are matched back to it.
 */
final class MessagingApis {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    private MessagingApis() {
    }

    private static String requestId(@NonNull Message message) {
        return HttpUtils.requestIdPrefix + message.getId();
    }

    /**
     * The fields the server reads from a new message; "data" carries the metadata's data array.
     */
    private static JSONObject toJson(@NonNull Message message) throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("body", message.getBody());
        json.put("recipient", message.getRecipientId());
        json.put("recipient_organization", message.getRecipientOrgId());
        json.put("sender_organization", message.getSenderOrgId());
        json.put("priority", message.getPriority());
        json.put("ttl", message.getTtl());
        json.put("dor", message.isDor());
        json.put("escalate", message.getEscalationExecution() != null);
        final JSONObject metadata = message.getMessageMetadataJson();
        final JSONArray data = metadata != null ? metadata.optJSONArray("data") : null;
        if (data != null) {
            json.put("data", data);
        }
        return json;
    }

    static JSONObject sendMessage(@NonNull MessagingService service, @NonNull Message message) {
        try {
            return HttpUtils.executeToJson(service.sendMessage(requestId(message), toJson(message)));
        } catch (JSONException e) {
            Timber.e(e, "sendMessage");
            return null;
        }
    }

    /**
     * The message fields as form parts plus the decrypted attachment file as the "attachment"
     * part. Null when the file is gone.
     */
    static JSONObject sendAttachment(@NonNull MessagingService service, @NonNull Message message) {
        final Attachment attachment = message.getAttachment();
        final File file = AttachmentHelper.getDecryptedAttachment(message.getId());
        if (attachment == null || file == null || !file.isFile()) {
            Timber.e("sendAttachment: attachment file missing for %s", message.getId());
            return null;
        }
        try {
            final JSONObject json = toJson(message);
            final List<MultipartBody.Part> parts = new ArrayList<>();
            for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                final String key = it.next();
                parts.add(MultipartBody.Part.createFormData(key, null, RequestBody.create(TEXT, String.valueOf(json.get(key)))));
            }
            final String name = attachment.getName() != null ? attachment.getName() : file.getName();
            parts.add(MultipartBody.Part.createFormData("attachment_name", null, RequestBody.create(TEXT, name)));
            parts.add(MultipartBody.Part.createFormData("attachment_type", null, RequestBody.create(TEXT, attachment.getMimeType())));
            final MultipartBody.Part filePart = MultipartBody.Part.createFormData("attachment", name,
                    RequestBody.create(MediaType.parse(attachment.getMimeType()), file));
            return HttpUtils.executeToJson(service.sendAttachment(requestId(message), parts, filePart));
        } catch (JSONException e) {
            Timber.e(e, "sendAttachment");
            return null;
        }
    }

    /**
     * Forwards the stored message originalMessageId to the recipient of message.
     */
    static JSONObject forwardMessage(@NonNull MessagingService service, String originalMessageId, @NonNull Message message) {
        try {
            final JSONObject body = new JSONObject();
            body.put("recipient", message.getRecipientId());
            body.put("recipient_organization", message.getRecipientOrgId());
            body.put("sender_organization", message.getSenderOrgId());
            body.put("ttl", message.getTtl());
            body.put("dor", message.isDor());
            body.put("priority", message.getPriority());
            final Map<String, String> headers = Collections.singletonMap("Request-ID", requestId(message));
            return HttpUtils.executeToJson(service.forwardMessage(headers, originalMessageId, body));
        } catch (JSONException e) {
            Timber.e(e, "forwardMessage");
            return null;
        }
    }

    /**
     * Reports an action on an alert message to the URL its component names: the caller
     * (ViewComponentUtils.postUrlCallback) passes the action_url as url, the params as data
     * and the component's headers as headers. The body is data with the message id.
     */
    static void postUrlCallback(@NonNull MessagingService service, String url, JSONObject data, String msgId,
                                Map<String, Object> headers, RequestListener callback) {
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onFailure(new JSONObject());
            }
            return;
        }
        final Map<String, Object> headerMap = headers != null ? headers : new HashMap<>();
        final JSONObject body = data != null ? data : new JSONObject();
        try {
            body.put("message_id", msgId);
        } catch (JSONException e) {
            Timber.e(e, "postUrlCallback");
        }
        service.postUrlCallback(url, body, headerMap).enqueue(new JsonCallback() {
            @Override
            void handleSuccess(JSONObject jsonObject) {
                if (callback != null) {
                    callback.onSuccess(jsonObject);
                }
            }

            @Override
            void handleFailure(JSONObject e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        });
    }
}
