/*
 * Feeds the send-area preview strip: attachments come first, followed by a run of spinner rows
 * counted by downloadSpinnerCount. Layout resource IDs double as view types. getItemViewType picks
 * the layout, and onCreateViewHolder inflates it and chooses the holder class from the same ID.
 * Each add and remove fires the matching fine-grained notify call, with a position worked out from
 * that attachments-then-spinners split.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.ttandroid.Message;

import java.io.File;
import java.util.ArrayList;

public class SendAttachmentAdapter extends RecyclerView.Adapter<SendAttachmentViewHolder> {

    /**
     * Kept in insertion order at positions 0 to size-1. getAttachments hands out this same list.
     */
    private final ArrayList<SendAttachment> attachments = new ArrayList<>();
    private final SendingAreaManager sendingAreaManager;
    /**
     * Number of trailing spinner rows. They sit after all attachments and are never bound to an
     * attachment.
     */
    private int downloadSpinnerCount = 0;

    public SendAttachmentAdapter(SendingAreaManager sendingAreaManager){
        this.sendingAreaManager = sendingAreaManager;
    }

    public void addAttachment(SendAttachment attachment){
        // Duplicates, as judged by equals, are dropped silently.
        if (attachments.contains(attachment)) return;
        // The size check runs only for URIs that have a path. File.length gives 0 for a missing
        // file, so such a file passes the check.
        if (attachment.mPath.getPath() != null) {
            File file = new File(attachment.mPath.getPath());
            // 20 MB limit
            if (file.length() > Message.MAX_FILE_SIZE_BYTES) {
                sendingAreaManager.showErrorSnackbar(R.string.file_larger_than_max_error_message);
                return;
            }
        }
        attachments.add(attachment);
        notifyItemInserted(attachments.size() - 1);
    }

    public void addDownloadSpinner(){
        downloadSpinnerCount++;
        // After the increment, getItemCount()-1 is the new last slot. For example, with 2
        // attachments and a new spinner, the insert is at position 2.
        notifyItemInserted(getItemCount() - 1);
    }

    public void clear(){
        int size = attachments.size();
        attachments.clear();
        // Only attachment rows are removed. Existing spinner rows stay and shift to the front.
        notifyItemRangeRemoved(0, size);
    }

    public ArrayList<SendAttachment> getAttachments(){
        return attachments;
    }

    @Override
    public int getItemCount() {
        return attachments.size() + downloadSpinnerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the attachments are spinners. For example, with 2 attachments and 1
        // spinner, position 2 gets the downloading layout.
        if (position >= attachments.size()) return R.layout.view_send_downloading;

        SendAttachment attachment = attachments.get(position);
        // mType codes map to layouts. Any other value throws below.
        switch (attachment.mType) {
            case SendAttachment.TYPE_PICTURE:
                return R.layout.view_send_image;
            case SendAttachment.TYPE_VIDEO:
                return R.layout.view_send_video;
            case SendAttachment.TYPE_FILE:
                return R.layout.view_send_file;
            case SendAttachment.TYPE_AUDIO:
                return R.layout.view_send_audio;
        }

        throw new IllegalStateException("Unknown view type for item: " + attachment);
    }

    public boolean isEmpty() {
        return attachments.isEmpty() && downloadSpinnerCount <= 0;
    }

    public void removeAttachment(SendAttachment sendAttachment) {
        int index = attachments.indexOf(sendAttachment);
        if (index >= 0) {
            attachments.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void removeDownloadSpinner(){
        if (downloadSpinnerCount <= 0) return;

        downloadSpinnerCount--;
        // After the decrement, getItemCount() equals the removed row's old position. For example,
        // with 2 attachments and 1 spinner, the count drops to 2 and row 2 is removed.
        notifyItemRemoved(getItemCount());
    }

    @Override
    public void onBindViewHolder(@NonNull SendAttachmentViewHolder holder, int position) {
        // Spinner rows carry no attachment, so their holders are left unbound.
        if (position >= attachments.size()) return;

        holder.bind(attachments.get(position));
    }

    @NonNull
    @Override
    public SendAttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        // Image and video share one holder. The downloading layout gets a holder that skips the
        // remove-button setup.
        switch (viewType) {
            case R.layout.view_send_audio:
                return new AudioViewHolder(view, sendingAreaManager);
            case R.layout.view_send_image:
            case R.layout.view_send_video:
                return new SendImageViewHolder(view, sendingAreaManager);
            case R.layout.view_send_file:
                return new SendFileViewHolder(view, sendingAreaManager);
            case R.layout.view_send_downloading:
                return new SendDownloadingViewHolder(view, sendingAreaManager);
        }

        throw new IllegalStateException("Unknown view type: " + viewType);
    }

}
