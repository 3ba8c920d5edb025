/*
 * Static helpers that pass a content description or tooltip text straight to a SupportMenuItem
 * setter.
 */
package compat.menu;

import android.view.MenuItem;

import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemText {


    /**
     * Returns whatever MenuItem the setter returns, unchanged.
     */
    public static MenuItem applyContentDescription(SupportMenuItem item, CharSequence description) {
        return item.setContentDescription(description);
    }
    /**
     * Returns the setter's own result, unchanged.
     */
    public static  MenuItem applyTooltipText(SupportMenuItem item, CharSequence tooltip) {
        return item.setTooltipText(tooltip);
    }
}
