/*
 * A RecyclerView adapter whose position 0 shows the message itself, followed by one row per
 * StatusEvent. Every status row therefore sits one position after its list index, and
 * getItemCount, onBindViewHolder and every notification apply that offset. setMessage refreshes
 * the top row, setStatusList replaces all status rows, and updateStatus replaces or appends a
 * single event.
 */
package com.solmero.conversation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.conversation.adapter.view_holders.MessageViewHolder;
import com.solmero.conversation.adapter.view_holders.ReadViewHolder;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.group.StatusEvent;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageReadStatusMemberRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final List<StatusEvent> statusEvents = new ArrayList<>();
  private Message message;

  /**
   * Ids are just positions, so an id stays with a position rather than following an event when
   * rows shift.
   */
  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * The view type is a layout resource id, which onCreateViewHolder uses both to inflate the view
   * and to pick the holder class.
   */
  @Override
  public int getItemViewType(int position) {
    return position == 0 ? R.layout.view_conversation_group_read_status_message
        : R.layout.view_conversation_group_read_status_member_row;
  }


  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Status rows read index position - 1; for example, position 1 shows statusEvents.get(0).
    if (holder instanceof MessageViewHolder) {
      ((MessageViewHolder) holder).setUp(message);
    } else if (holder instanceof ReadViewHolder) {
      ((ReadViewHolder) holder).setUp(statusEvents.get(position - 1));
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    // Only the two layout ids from getItemViewType are handled, and any other value throws.
    switch (viewType) {
      case R.layout.view_conversation_group_read_status_message:
        return new MessageViewHolder(view);
      case R.layout.view_conversation_group_read_status_member_row:
        return new ReadViewHolder(view);
    }
    throw new IllegalStateException("Unexpected view type: " + viewType);
  }

  public void setMessage(Message message) {
    this.message = message;
    notifyItemChanged(0);
  }

  /**
   * Replaces the whole list. The old rows are removed from position 1 and the new ones inserted
   * there; for example, 3 old and 2 new events remove positions 1–3 and insert 1–2. The message
   * row is refreshed afterwards. The events are copied into the adapter's own list, so later
   * changes to the caller's list do not show.
   */
  public void setStatusList(List<StatusEvent> statusEvents) {
    int originalCount = this.statusEvents.size();
    if (originalCount > 0) {
      this.statusEvents.clear();
      notifyItemRangeRemoved(1, originalCount);
    }
    if (!statusEvents.isEmpty()) {
      this.statusEvents.addAll(statusEvents);
      notifyItemRangeInserted(1, this.statusEvents.size());
    }
    notifyItemChanged(0);
  }

  /**
   * Matches an existing event with StatusEvent.equals. An unmatched event is appended; with 2
   * events, the new one becomes index 2 and position 3. A matched event at index 1 is replaced and
   * position 2 is refreshed.
   */
  public void updateStatus(StatusEvent statusEvent) {
    int itemIndex = this.statusEvents.indexOf(statusEvent);
    if (itemIndex < 0) {
      this.statusEvents.add(statusEvent);
      notifyItemInserted(statusEvents.size() - 1 + 1);    // +1 because of the message view in the start
    } else {
      this.statusEvents.set(itemIndex, statusEvent);
      notifyItemChanged(itemIndex + 1);                   // +1 because of the message view in the start
    }
  }

  @Override
  public int getItemCount() {
    return statusEvents.size() + 1; //+1 because the first item is the message
  }
}
