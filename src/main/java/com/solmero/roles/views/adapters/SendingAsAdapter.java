/*
 * Lists the identities a message can be sent as and tracks which one is selected. A row click goes
 * through setCheckedItem, which updates the checked flags and refreshes only the rows that
 * changed, and then passes the clicked position to the listener. getCheckedItem returns the first
 * checked entry. A role update replaces the matching entry's role in place.
 */
package com.solmero.roles.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.roles.RolesDataSaver;
import com.solmero.ttandroid.Role;

import java.util.ArrayList;
import java.util.List;

public class SendingAsAdapter extends RecyclerView.Adapter<SelectFromViewHolder> {

    public interface OnItemSelected {
        void onItemSelected(int index);
    }

    private List<SendingAsData> items = new ArrayList<>();
    private OnItemSelected listener;

    public SendingAsAdapter(@NonNull OnItemSelected listener) {
        this.listener = listener;
    }

    @Nullable
    public SendingAsData getCheckedItem() {
        for (SendingAsData data : items) {
            if (data.checked)
                return data;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live backing list. The adapter sends no change notice for additions or removals
     * made through it.
     */
    public List<SendingAsData> getList() {
        return items;
    }

    public void setCheckedItem(String token) {

        // The early return also stops the fallback below from reading index -1 on an empty list.
        if(items.isEmpty())
            return;

        boolean matchFound = false;

        int size = items.size();
        for(int i = 0; i < size; i++) {
            SendingAsData item = items.get(i);
            boolean isMatch = item.mToken.equals(token);

            if(isMatch && !item.checked) {
                item.checked = true;
                notifyItemChanged(i);
            } else if(!isMatch && item.checked) {
                item.checked = false;
                notifyItemChanged(i);
            }

            matchFound |= isMatch;
        }

        // If no entry matches the token, select the last entry and remember it
        if (!matchFound) {
            // With the same rows and token z, b is cleared, and c, the last entry, is checked and
            // saved as the last selected role.
            int index = items.size() -1;
            SendingAsData item = items.get(index);
            item.checked = true;
            notifyItemChanged(index);
            RolesDataSaver.INSTANCE.putLastSelectedRole(item.mToken);
        }

    }

    public void updateRoleChange(Role updatedRole) {
        int size = items.size();
        for(int i = 0; i < size; i++) {
            SendingAsData item = items.get(i);

            // Matching relies on Role.equals, and only the first matching row is replaced before
            // the method returns.
            if(updatedRole.equals(item.mRole)) {
                item.mRole = updatedRole;
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SelectFromViewHolder holder, int position) {

        SendingAsData data = items.get(position);
        holder.bindTo(data);

    }

    @NonNull
    @Override
    public SelectFromViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_from, parent, false);

        return new SelectFromViewHolder(itemView) {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                // Ignore clicks while the holder has no adapter position
                if (position == RecyclerView.NO_POSITION) return;

                SendingAsData data = items.get(position);
                // The selection is updated before the listener runs, so a listener that calls
                // getCheckedItem sees the clicked entry.
                setCheckedItem(data.mToken);
                listener.onItemSelected(position);
            }
        };
    }

    public static class SendingAsData {
        public final String mToken;
        public final String mColorTag;
        public final String mAvatarUrl;
        public final String mDisplayName;
        /**
         * Not final, because the adapter flips it when the selection moves.
         */
        boolean checked;
        public Role mRole;

        public SendingAsData(String token, String avatar, String displayName, String colorTag, Role role) {
            this.mToken = token;
            this.mAvatarUrl = avatar;
            this.mDisplayName = displayName;
            this.mColorTag = colorTag;
            this.mRole = role;
        }

        public static SendingAsData fromRole(Role role) {
            final String tagColor = role.getRoleTag().getTagColor();
            // No avatar URL is set, so bindTo shows the role avatar or initials. The role id
            // serves as the token.
            return new SendingAsData(role.getId(), null, role.getDisplayName(), tagColor, role);
        }
    }
}
