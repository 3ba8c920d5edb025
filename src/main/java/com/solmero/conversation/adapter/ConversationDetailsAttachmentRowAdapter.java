/*
 * A RecyclerView adapter that shows one row per AttachmentInfo. A full bind builds the row content
 * from AttachmentDetailsFactory, while notifications carrying updatePayload only restyle the top
 * bar and corners when a row's first or last status changes. Items are added, updated and removed
 * by message id, and each change also notifies the neighbour whose end-of-list styling changed.
 * Tapping a row either starts a download through AttachmentLoader, showing a progress bar in the
 * icon area, or forwards the tap to the click listener of the row's details.
 */
package com.solmero.conversation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.conversation.adapter.ConversationDetailAttachmentLoader.AttachmentInfo;
import com.solmero.conversation.attachment_open.logic.AttachmentLoader;
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory;
import com.solmero.conversation.viewmodel.ConversationViewModel;
import com.solmero.utils.TTDrawableUtils;
import com.solmero.utils.TTUtils;
import com.solmero.views.ProgressBarHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConversationDetailsAttachmentRowAdapter
    extends RecyclerView.Adapter<ConversationDetailsAttachmentRowAdapter.AttachmentRowViewHolder> {

  /**
   * Kept in display order and keyed by mMessageId. Nothing prevents duplicate ids; indexOf and
   * removeItem act only on the first match.
   */
  private final List<AttachmentInfo> items;
  /**
   * An identity marker. Notifications that carry it skip bindDetails and only re-run bindPosition.
   */
  private final Object updatePayload;
  private ConversationViewModel viewModel;

  public ConversationDetailsAttachmentRowAdapter(ConversationViewModel viewModel) {
    items = new ArrayList<>();
    updatePayload = new Object();
    this.viewModel = viewModel;
  }

  @Override
  @NonNull
  public AttachmentRowViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                                    int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // The view type is the layout resource id returned by getItemViewType, so it can be inflated
    // directly.
    View view = layoutInflater.inflate(viewType, parent, false);
    final AttachmentRowViewHolder viewHolder = new AttachmentRowViewHolder(view);
    // The listener is set once per holder and reads the holder's current attachmentDetails at
    // click time, so a recycled holder acts on the item it currently shows.
    viewHolder.itemView.setOnClickListener(v -> onRowClicked(viewHolder, v));
    return viewHolder;
  }

  private void onRowClicked(AttachmentRowViewHolder holder, View v) {
    final AttachmentDetailsFactory.AttachmentDetails details = holder.attachmentDetails;
    // Null details mark the failure placeholder; bindDetails also makes such rows unclickable.
    if (details == null) {
      return;
    }
    if (details.needsDownload) {
      // NO_POSITION means the holder has no current item, for example while it is being removed,
      // so there is nothing to download.
      if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
        return;
      }
      // The progress bar is removed only when the callback still matches this item. If the holder
      // was recycled, the next bindDetails clears it through iconContainer.removeAllViews().
      final ProgressBarHelper progressBarHelper = new ProgressBarHelper();
      progressBarHelper.addProgressBarToViewGroup(holder.iconContainer);

      // The tapped item is captured here. The callbacks compare the loaded message id against the
      // item currently bound to the holder so a recycled holder is not updated for a different item.
      final AttachmentInfo attachmentInfo = items.get(holder.getAdapterPosition());
      new AttachmentLoader(
          v.getContext(),
          attachmentInfo.mMessageId,
          attachmentInfo.mAttachmentType,
          attachmentInfo.mAttachmentName)
          .getAttachment(new AttachmentLoader.AttachmentLoaderResult() {
            @Override
            public void onAttachmentFetched(File file, String loadedMessageId) {
              if (v.getContext() instanceof Activity &&
                  !TTUtils.isActivityAlive((Activity) v.getContext())) {
                // Activity died while loading, can't notifyItemChanged, bail out
                return;
              }
              int position = holder.getAdapterPosition();

              if (position < 0 || !loadedMessageId.equals(items.get(position).mMessageId)) {
                // Holder already recycled!
                return;
              }
              progressBarHelper.removeProgressBarFromViewGroup();
              // Passes no payload so the row gets a full rebind, rebuilding its details from
              // AttachmentDetailsFactory now that the file has been fetched.
              notifyItemChanged(position);
            }

            @Override
            public void onAttachmentFetchFailed(Throwable exception, String loadedMessageId) {
              if (v.getContext() instanceof Activity &&
                  !TTUtils.isActivityAlive((Activity) v.getContext())) {
                // Activity died while loading, can't notifyItemChanged, bail out
                return;
              }
              // Show the failure and let the user tap to retry
              int position = holder.getAdapterPosition();
              if (position >= 0 && loadedMessageId.equals(items.get(position).mMessageId)) {
                progressBarHelper.removeProgressBarFromViewGroup();
                // holder.attachmentDetails is left unchanged, so needsDownload stays true and the
                // next tap starts the download again.
                holder.downloadText.setText(R.string.attachment_download_failed_tap_to_retry);
              }
            }
          });
    } else if (details.attachmentClickListener != null) {
      details.attachmentClickListener.onClick(v);
    }
  }

  /**
   * The old last row is restyled because it is no longer at the bottom; for example, with 3 items
   * and 2 added, row 2 gets the payload and rows 3–4 are inserted. An empty newInfos list still
   * restyles the old last row.
   */
  public void addAll(List<AttachmentInfo> newInfos) {
    if (!items.isEmpty()) {
      notifyItemChanged(items.size() - 1, updatePayload);
    }
    int originalSize = items.size();
    items.addAll(newInfos);
    notifyItemRangeInserted(originalSize, newInfos.size());
  }

  /**
   * Follows the same neighbour-restyle step as addAll before appending at the end.
   */
  public void addItem(AttachmentInfo info) {
    if (!items.isEmpty()) {
      notifyItemChanged(items.size() - 1, updatePayload);
    }
    items.add(info);
    notifyItemInserted(items.size() - 1);
  }

  /**
   * Sends no notification when the list is already empty.
   */
  public void clear() {
    int originalSize = items.size();
    if (originalSize > 0) {
      items.clear();
      notifyItemRangeRemoved(0, originalSize);
    }
  }

  public boolean containsItem(@NonNull String messageId) {
    return indexOf(messageId) >= 0;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return R.layout.conversation_details_attachment_row;
  }

  /**
   * Linear scan that returns the first matching position, or -1 when the id is absent.
   */
  public int indexOf(@NonNull String messageId) {
    int size = items.size();
    for (int position = 0; position < size; position++) {
      if (messageId.equals(items.get(position).mMessageId)) {
        return position;
      }
    }

    return -1;
  }

  /**
   * RecyclerView calls the payload overload for every bind, so this overload is left empty.
   */
  @Override
  public void onBindViewHolder(@NonNull AttachmentRowViewHolder holder, int position) {
    // Binding is done in the payload overload
  }

  @Override
  public void onBindViewHolder(@NonNull AttachmentRowViewHolder holder, int position,
                               @NonNull List<Object> payloads) {
    final AttachmentInfo attachmentInfo = items.get(position);
    // An empty payload list means a full bind. A bind carrying updatePayload keeps the existing
    // details and only updates the end-of-list styling; in a one-item list, position 0 is both top
    // and bottom.
    if (payloads.isEmpty()) {
      holder.bindDetails(
          AttachmentDetailsFactory.getAttachmentDetails(holder.itemView.getContext(),
              attachmentInfo, viewModel));
    }
    holder.bindPosition(position == 0, position == items.size() - 1);
  }

  /**
   * Only the first matching id is removed, and a removal from the middle needs no extra restyle
   * because neither end changes. For example, with 3 items, removing index 0 restyles the new row
   * 0, and removing index 2 restyles the new last row at index 1.
   */
  public void removeItem(@NonNull String messageId) {
    int originalSize = items.size();
    for (int i = 0; i < originalSize; i++) {
      if (messageId.equals(items.get(i).mMessageId)) {
        items.remove(i);
        notifyItemRemoved(i);
        if (i == 0) {
          // The item that moved up to position 0 is now the top row and needs restyling.
          notifyItemChanged(0, updatePayload);
        } else if (i == originalSize - 1) {
          // The removed item was the last one, so the new last row needs restyling.
          notifyItemChanged(items.size() - 1, updatePayload);
        }
        break;
      }
    }
  }

  /**
   * Ids that are not present are ignored. A match gets a full rebind with no payload, so its
   * details are rebuilt.
   */
  public void updateItem(AttachmentInfo newInfo) {
    int position = indexOf(newInfo.mMessageId);
    if (position >= 0) {
      items.set(position, newInfo);
      notifyItemChanged(position);
    }
  }

  /**
   * Caches the row's child views. attachmentDetails holds whatever bindDetails last set, and
   * onRowClicked reads it.
   */
  static class AttachmentRowViewHolder extends RecyclerView.ViewHolder {

    FrameLayout iconContainer;
    TextView headlineText;
    FrameLayout interactionHolder;
    TextView sublineText;
    TextView ttlText;
    View topBar;
    TextView downloadText;
    AttachmentDetailsFactory.AttachmentDetails attachmentDetails;

    private float cornerRadius;

    AttachmentRowViewHolder(View itemView) {
      super(itemView);
      iconContainer = itemView.findViewById(R.id.details_icon);
      headlineText = itemView.findViewById(R.id.details_headline_text);
      interactionHolder = itemView.findViewById(R.id.details_interaction_holder);
      sublineText = itemView.findViewById(R.id.details_subline_text);
      ttlText = itemView.findViewById(R.id.details_ttl_text);
      topBar = itemView.findViewById(R.id.details_top_bar);
      downloadText = itemView.findViewById(R.id.details_download_text);

      // Read once per holder and reused by every bindPosition call.
      cornerRadius = itemView.getResources().getDimension(com.solmero.utils.ui.R.dimen.radius_card);
    }

    /**
     * Clears views added by a previous bind, since holders are recycled. Null details show the
     * failure placeholder, make the row unclickable, and hide subline and TTL while keeping their
     * space.
     */
    void bindDetails(final AttachmentDetailsFactory.AttachmentDetails details) {
      // Stored before the null check, so a failure bind also clears the details that a previous
      // item left for click handling.
      attachmentDetails = details;
      iconContainer.removeAllViews();
      interactionHolder.removeAllViews();
      if (details == null) {
        final Context context = itemView.getContext();
        ImageView mediaBubbleLoading = new ImageView(context);
        mediaBubbleLoading.setLayoutParams(
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mediaBubbleLoading.setImageResource(R.drawable.mini_bg_loading);
        iconContainer.addView(mediaBubbleLoading);
        headlineText.setText(context.getString(R.string.failed_to_send_attachment));
        itemView.setClickable(false);
        if (sublineText.getVisibility() != View.INVISIBLE) {
          sublineText.setVisibility(View.INVISIBLE);
        }
        if (ttlText.getVisibility() != View.INVISIBLE) {
          ttlText.setVisibility(View.INVISIBLE);
        }
        return;
      }
      if (details.imageContainer != null) {
        iconContainer.addView(details.imageContainer);
      }
      itemView.setClickable(true);
      headlineText.setText(details.headline);
      sublineText.setText(details.subline);
      if (sublineText.getVisibility() != View.VISIBLE) {
        sublineText.setVisibility(View.VISIBLE);
      }
      ttlText.setText(details.ttl);
      if (ttlText.getVisibility() != View.VISIBLE) {
        ttlText.setVisibility(View.VISIBLE);
      }

      // GONE, unlike the INVISIBLE used for the subline and TTL, so a row without an interaction
      // view gives up that space.
      if (details.interaction != null) {
        interactionHolder.setVisibility(View.VISIBLE);
        interactionHolder.addView(details.interaction);
      } else {
        interactionHolder.setVisibility(View.GONE);
      }

      // The hint shows only for rows that still need a download; a failed fetch later replaces it
      // with the retry text.
      if (details.needsDownload) {
        downloadText.setVisibility(View.VISIBLE);
        downloadText.setText(R.string.attachment_tap_to_download);
      } else {
        downloadText.setVisibility(View.GONE);
      }
    }

    void bindPosition(boolean isTopItem, boolean isBottomItem) {
      // The top row hides its top bar; corners are rounded at the ends of the list.
      topBar.setVisibility(isTopItem ? View.INVISIBLE : View.VISIBLE);
      TTDrawableUtils.setCorners(itemView.getBackground(), cornerRadius, isTopItem, isBottomItem);
    }
  }
}
