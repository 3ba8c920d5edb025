/*
 * Declares the callbacks fired when a message's attachment download succeeds or fails, keyed by
 * message id.
 */
package com.solmero.ttandroid.conversation.listener;

import java.io.File;

public interface ConversationListener {
    void onAttachmentFetched(File file, String messageId);

    void onAttachmentFetchFailed(Throwable exp, String messageId);
}
