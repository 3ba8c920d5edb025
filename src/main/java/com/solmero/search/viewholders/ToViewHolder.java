/*
 * Holds a list row whose to_label text view is looked up once in the constructor and then set by
 * setLabel on each bind.
 */
package com.solmero.search.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;

public class ToViewHolder extends RecyclerView.ViewHolder {
    @SuppressWarnings("CheckStyle")
    private TextView label;

    public ToViewHolder(View itemView) {
        super(itemView);
        label = itemView.findViewById(R.id.to_label);
    }

    public void setLabel(String text) {
        label.setText(text);
    }
}
