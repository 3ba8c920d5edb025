package com.solmero.settings.view;

/**
 * An interface that defines how touch events are communicated with
 * {@link ItemTouchHelper.Callback}. When the user moves an item via drag & drop, the
 * appropriate method in your ViewHolder should notify the adapter.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Allow implementer to handle what to do when items are swapped.
     *
     * @param fromIndex original position
     * @param toIndex   new position
     */
    void onItemMove(int fromIndex, int toIndex);


}
