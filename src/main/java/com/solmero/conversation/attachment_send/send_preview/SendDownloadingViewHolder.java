/*
 * Holder for the adapter's spinner rows. An empty initViews skips the remove-button lookup, so the
 * base click handler has nothing to act on.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.view.View;

import com.solmero.conversation.logic.SendingAreaManager;

public class SendDownloadingViewHolder extends SendAttachmentViewHolder {
    SendDownloadingViewHolder(View itemView, SendingAreaManager sendingAreaManager) {
        super(itemView, sendingAreaManager);
    }

    @Override
    void initViews() {}
}
