/*
 * Stores a sender display name in a group message's metadata JSON under sender_display_name,
 * leaving one-to-one messages untouched. The name comes from the current user's settings for own
 * messages, otherwise from a synchronous roster lookup with the message's role metadata as
 * fallback. When no name is found the metadata is left unchanged.
 */
package com.solmero.ttandroid.utils;

import com.solmero.ttandroid.Entity;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.settings.UserSetting;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class MessageUtils {

    public static void addSenderDisplayNameToMessageMetadata(Message message) {

        // Don't update the messages in 1-1, only in group messages
        if (!message.isGroup()) {
            return;
        }

        try {
            String name = null;
            // get the display name from the current User for own user messages
            // and from the roster for others/group messages
            if (!TT.getInstance().getAccountManager().getUserId().equals(message.getSenderId())) {
                Entity rosterEntry = TT.getInstance().getUserManager().getUserSync(message.getSenderId(), message.getSenderOrgId());
                if (null != rosterEntry) {
                    name = rosterEntry.getDisplayName();

                } else if (message.getRoleMessageMetadata() != null) {
                    name = message.getRoleMessageMetadata().getRoleDisplayName();
                }
            } else {
                try {
                    // A failed settings read is logged and leaves name null, so no metadata is
                    // written.
                    name = (String) TT.getInstance().getSettingsManager().get(UserSetting.DISPLAY_NAME);
                } catch (Exception e) {
                    Timber.e(e, "Error trying to get current user display name");
                }
            }

            if (null != name) {
                JSONObject messageMetadataJson = message.getMessageMetadataJson();
                // Existing metadata keeps its other keys; a missing object is replaced by a new
                // one holding only the name.
                if (null == messageMetadataJson) {
                    messageMetadataJson = new JSONObject();
                }
                messageMetadataJson.put("sender_display_name", name);
                message.setMessageMetadataJson(messageMetadataJson);
            }
        } catch (JSONException e) {
            // Only a JSON put failure reaches here; the message metadata is then left as it was.
            Timber.e(e, "addSenderDisplayNameToMessageMetadata");
        }
    }
}
