/*
 * Feeds a RecyclerView grid of message attachments and picks one of four cell kinds for each item.
 * getItemViewType asks AttachmentLoader.shouldGetAttachment about the item's message. When that
 * returns false, the item is treated as needing a download. Otherwise, images and mp4 video use
 * their layout id as the view type, and every other media type gets the basic type.
 * onCreateViewHolder maps those types back to holder classes, each sharing the same view model.
 * onBindViewHolder passes the item's AttachmentInfo to the holder's bind. The mutators keep the
 * list and the RecyclerView notifications in step.
 */
package com.solmero.profile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.profile.fragments.AttachmentsProfileViewModel;
import com.solmero.profile.loaders.ProfileAttachmentsLoader;
import com.solmero.profile.view_holders.AttachmentBasicViewHolder;
import com.solmero.profile.view_holders.AttachmentDownloadNeededViewHolder;
import com.solmero.profile.view_holders.AttachmentImageViewHolder;
import com.solmero.profile.view_holders.AttachmentVideoViewHolder;
import com.solmero.profile.view_holders.AttachmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentViewHolder> {

    // Image and video items use their layout id as view type
    private static final int VIEW_TYPE_DOWNLOAD_NEEDED = 0;
    private static final int VIEW_TYPE_BASIC = 1;

    private AttachmentsProfileViewModel viewModel;
    private final List<ProfileAttachmentsLoader.AttachmentInfo> items = new ArrayList<>();

    public AttachmentAdapter(AttachmentsProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Prepends the item and notifies only position 0, so the existing rows just shift down by one.
     */
    public void addAttachment(ProfileAttachmentsLoader.AttachmentInfo attachment) {
        items.add(0, attachment);
        notifyItemInserted(0);
    }

    public void clear() {
        // The guard avoids a zero-length removal notice. The size is read before clearing because
        // notifyItemRangeRemoved needs the old count, e.g. 5 items give the range starting at 0
        // with length 5.
        if (!items.isEmpty()) {
            int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ProfileAttachmentsLoader.AttachmentInfo attachmentInfo = items.get(position);
        // This is evaluated on every call, so an item's type can change between binds once its
        // file becomes available. A refreshAttachment call causes that re-evaluation.
        boolean downloadNeeded = !AttachmentLoader.shouldGetAttachment(
                SolmeRoApplication.getApp(), attachmentInfo.mMessageId, true);

        // Worked cases: "image/png" with no download needed returns the image layout id, and
        // "application/pdf" returns VIEW_TYPE_BASIC. Any type that needs a download breaks out and
        // falls to VIEW_TYPE_DOWNLOAD_NEEDED.
        switch (attachmentInfo.mAttachmentType) {
            case "image/jpeg":
            case "image/tiff":
            case "image/bmp":
            case "image/gif":
            case "image/png":
                if (!downloadNeeded) {
                    return R.layout.view_attachment_grid_item_image;
                }
                break;
            case "video/mp4":
                if (!downloadNeeded) {
                    return R.layout.view_attachment_grid_item_video;
                }
                break;
            default:
                if (!downloadNeeded) {
                    return VIEW_TYPE_BASIC;
                }
                break;
        }

        return VIEW_TYPE_DOWNLOAD_NEEDED;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Scans in list order and notifies only the first item with this message id. If no item
     * matches, nothing happens. equals is called on messageId, so it must not be null.
     */
    public void refreshAttachment(String messageId) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (messageId.equals(items.get(i).mMessageId)) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Removes and notifies at the same index, then returns at once, so the loop never continues
     * over the shifted list.
     */
    public void removeAttachment(String messageId) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (messageId.equals(items.get(i).mMessageId)) {
                items.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    /**
     * Copies the caller's elements into the adapter's own list, so later structural changes to
     * mediaList do not reach the adapter. Every row is then rebound.
     */
    public void setAttachments(List<ProfileAttachmentsLoader.AttachmentInfo> mediaList) {
        items.clear();
        items.addAll(mediaList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        final ProfileAttachmentsLoader.AttachmentInfo attachmentInfo = items.get(position);
        holder.bind(attachmentInfo);
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Image and video types inflate their own layout. The download-needed type and the default
        // case, which covers VIEW_TYPE_BASIC, share the basic layout but use different holders.
        switch (viewType) {
            case R.layout.view_attachment_grid_item_image: {
                view = inflater.inflate(viewType, parent, false);
                return new AttachmentImageViewHolder(view, viewModel);
            }
            case R.layout.view_attachment_grid_item_video: {
                view = inflater.inflate(viewType, parent, false);
                return new AttachmentVideoViewHolder(view, viewModel);
            }
            case VIEW_TYPE_DOWNLOAD_NEEDED: {
                view = inflater.inflate(R.layout.view_attachment_grid_item_basic, parent, false);
                return new AttachmentDownloadNeededViewHolder(view, viewModel);
            }
            default: {
                view = inflater.inflate(R.layout.view_attachment_grid_item_basic, parent, false);
                return new AttachmentBasicViewHolder(view, viewModel);
            }
        }
    }
}
