/*
 * RecyclerView adapter that keeps its own copy of one day's shifts plus that day's timestamp, and
 * binds each shift to a holder together with the timestamp. Every row uses the single view type
 * fixed at construction, which chooses between the role and user layouts and holders.
 */
package com.solmero.roles.calendar.shifts.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solmero.R;
import com.solmero.roles.calendar.shifts.ShiftsView;
import com.solmero.ttandroid.calendar.Shift;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShiftsViewHolderAdapter extends RecyclerView.Adapter<ShiftViewHolder> {

    private long shiftDayTimestamp;
    private final List<Shift> shifts = new ArrayList<>();
    private final int viewType;

    public ShiftsViewHolderAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Any value other than ROLE or USER falls through the switch and throws
     * IllegalArgumentException when the first row is created.
     */
    private ShiftViewHolder createViewHolderForType(int viewType, ViewGroup parent) {
        switch (viewType) {
            case ShiftsView.State.ROLE:
                View roleView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shifts_in_role_view, parent, false);
                return new RolesShiftViewHolder(roleView);
            case ShiftsView.State.USER:
                View userView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.shifts_in_user_view, parent, false);
                return new UserShiftsViewHolder(userView);
        }
        throw new IllegalArgumentException("Shift View Type not allowed, must be ShiftsView.State.[USER/ROLE]");
    }

    @Override
    public int getItemCount() {
        return shifts.size();
    }

    /**
     * The list is copied, so later changes to the caller's list do not reach the adapter; a null
     * mShifts throws from addAll. All rows are then rebound.
     */
    public void setShifts(@NonNull ShiftData shiftData) {
        this.shiftDayTimestamp = shiftData.mShiftDayTimestamp;
        shifts.clear();
        shifts.addAll(shiftData.mShifts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ShiftViewHolder shiftViewHolder, int position) {
        Shift shift = shifts.get(position);
        shiftViewHolder.bind(shift, shiftDayTimestamp);
    }

    @NotNull
    @Override
    public ShiftViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // RecyclerView's viewType argument is ignored; the constructor's viewType field picks the
        // holder.
        return createViewHolderForType(this.viewType, parent);
    }

    public static class ShiftData {
        public final List<Shift> mShifts;
        public final long mShiftDayTimestamp;

        public ShiftData(List<Shift> shifts, long date) {
            mShifts = shifts;
            mShiftDayTimestamp = date;
        }
    }
}
