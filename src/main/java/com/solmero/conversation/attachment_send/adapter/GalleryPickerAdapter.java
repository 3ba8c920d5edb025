/*
 * Feeds a RecyclerView of gallery items that the user taps to pick attachments for sending.
 * galleryImages holds what is shown and selectedAttachments what is picked. A cell is bound as
 * selected when the selection contains its attachment, matched by SendAttachment.equals and so by
 * Uri. Taps add or remove the attachment and push the same list instance into selectedLiveData, so
 * observers hear of each change. A SendingAreaManager must be set before the first tap, because
 * selecting asks it whether one more attachment is allowed.
 */
package com.solmero.conversation.attachment_send.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.request.ImageRequest;

import com.solmero.R;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.attachment_send.holder.VideoAttachment;
import com.solmero.conversation.logic.SendingAreaManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GalleryPickerAdapter extends RecyclerView.Adapter {

    private final List<SendAttachment> galleryImages = new ArrayList<>();
    private final List<SendAttachment> selectedAttachments = new ArrayList<>();
    /**
     * Created with, and only ever set to, the selectedAttachments instance, so observers receive
     * the live list rather than a snapshot.
     */
    private final MutableLiveData<List<SendAttachment>> selectedLiveData = new MutableLiveData<>(selectedAttachments);
    private SendingAreaManager sendingAreaManager;

    @Override
    public int getItemCount() {
        return galleryImages.size();
    }

    /**
     * Returns the internal list itself; changes made through it are not published to
     * selectedLiveData.
     */
    public List<SendAttachment> getSelected() {
        return selectedAttachments;
    }

    public LiveData<List<SendAttachment>> getSelectedLiveData() {
        return selectedLiveData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryItemViewHolder) {
            SendAttachment attachment = galleryImages.get(position);
            GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) holder;
            // contains compares by Uri, so an equal attachment from a new gallery load still shows
            // as selected.
            galleryItemViewHolder.bind(attachment, selectedAttachments.contains(attachment));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new GalleryItemViewHolder(view);
    }

    /**
     * Replaces the whole data set. Removal of old rows is announced only when there were any, then
     * all new items are announced as inserted from position 0.
     */
    public void setGalleryImages(Collection<SendAttachment> attachments) {
        int oldSize = galleryImages.size();
        if (oldSize > 0) {
            galleryImages.clear();
            notifyItemRangeRemoved(0, oldSize);
        }
        galleryImages.addAll(attachments);
        notifyItemRangeInserted(0, attachments.size());
    }

    /**
     * Replaces the selection without posting to selectedLiveData or refreshing bound rows; check
     * marks change only when rows are bound again.
     */
    public void setSelected(List<SendAttachment> selected) {
        selectedAttachments.clear();
        selectedAttachments.addAll(selected);
    }

    public void setSendingAreaManager(SendingAreaManager sendingAreaManager) {
        this.sendingAreaManager = sendingAreaManager;
    }

    private boolean selectAttachment(SendAttachment attachment) {
        // Passes the count the selection would reach, for example 3 when two items are already
        // picked, so the manager can refuse before the list grows.
        if (sendingAreaManager.shouldPreventAttachmentChange(selectedAttachments.size() + 1)) {
            return false;
        }

        if (selectedAttachments.add(attachment)) {
            selectedLiveData.setValue(selectedAttachments);
        }
        return true;
    }

    private void deselectAttachment(SendAttachment attachment) {
        // Only an actual removal, matched by Uri, publishes the list again.
        if (selectedAttachments.remove(attachment)) {
            selectedLiveData.setValue(selectedAttachments);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Single view type; the layout id doubles as the view type that onCreateViewHolder
        // inflates.
        return R.layout.view_gallery_picker_item;
    }


    private class GalleryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SendAttachment attachment;
        private ImageView imageView;
        private ImageView selectedIcon;
        private ImageView videoPlayIcon;

        GalleryItemViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView.findViewById(R.id.gallery_image);
            selectedIcon = itemView.findViewById(R.id.icon_selected);
            videoPlayIcon = itemView.findViewById(R.id.video_play);
        }

        public void bind(SendAttachment attachment, boolean selected) {
            this.attachment = attachment;
            // Loads the attachment's Uri into the cell through Coil's shared image loader.
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(attachment.mPath).target(imageView).build());
            selectedIcon.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            // The play overlay is shown only for VideoAttachment items.
            videoPlayIcon.setVisibility(attachment instanceof VideoAttachment ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            // The check mark's visibility serves as the cell's selection state. It is shown only
            // when selectAttachment accepts, so a refused pick leaves the cell unchecked.
            if (selectedIcon.getVisibility() != View.VISIBLE) {
                if (selectAttachment(attachment)) {
                    selectedIcon.setVisibility(View.VISIBLE);
                }
            } else {
                selectedIcon.setVisibility(View.INVISIBLE);
                deselectAttachment(attachment);
            }
        }
    }
}
