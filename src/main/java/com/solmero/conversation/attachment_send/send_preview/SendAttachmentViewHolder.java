/*
 * Base for the preview row holders. It keeps the bound attachment and routes clicks on the row and
 * on its remove button to one onClick, which subclasses extend after calling super.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.logic.SendingAreaManager;

abstract class SendAttachmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    final SendingAreaManager sendingAreaManager;

    SendAttachment sendAttachment;

    View removeButton;

    SendAttachmentViewHolder(View itemView, SendingAreaManager sendingAreaManager) {
        super(itemView);
        // initViews runs from this constructor, before sendingAreaManager is assigned and before
        // subclass fields are set, so overrides must not rely on either.
        initViews();
        itemView.setOnClickListener(this);
        this.sendingAreaManager = sendingAreaManager;
    }

    void initViews(){
        removeButton = itemView.findViewById(R.id.remove_button);
        removeButton.setOnClickListener(this);
    }

    @CallSuper
    public void bind(SendAttachment attachment) {
        sendAttachment = attachment;
    }

    @Override public void onClick(View view) {
        // Removal goes through the manager, using whatever attachment bind last stored.
        if (view.getId() == R.id.remove_button) {
            sendingAreaManager.removeAttachment(sendAttachment);
        }
    }
}
