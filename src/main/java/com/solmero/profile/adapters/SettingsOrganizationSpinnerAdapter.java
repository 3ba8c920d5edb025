/*
 * Supplies a Spinner with organization names held as plain strings, using one layout for the
 * closed spinner and another for the dropdown rows. getView and getDropDownView both go through
 * inflateItemView. It reuses a passed-in view only if that view carries the "spinner_item" tag,
 * then writes the string at the position into org_spinner_text. Item ids are simply the positions.
 */
package com.solmero.profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.solmero.R;

import java.util.ArrayList;

public class SettingsOrganizationSpinnerAdapter extends BaseAdapter {

    private ArrayList<String> items;
    private Context context;

    public SettingsOrganizationSpinnerAdapter(ArrayList<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    private View inflateItemView(int position, View recycledView, ViewGroup parent, @LayoutRes int layoutRes) {
        // A view without the tag is replaced by a fresh inflation, and the tag is set on each new
        // view so later calls can reuse it.
        if (recycledView == null || !recycledView.getTag().toString().equals("spinner_item")) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            recycledView = inflater.inflate(layoutRes, parent, false);
            recycledView.setTag("spinner_item");
        }

        String item = items.get(position);

        TextView textView = recycledView.findViewById(R.id.org_spinner_text);
        textView.setText(item);

        return recycledView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View recycledView, ViewGroup parent) {
        return inflateItemView(position, recycledView, parent, R.layout.view_organization_spinner_dropdown_item);
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View recycledView, ViewGroup parent) {
        return inflateItemView(position, recycledView, parent, R.layout.view_organization_spinner_item);
    }

}
