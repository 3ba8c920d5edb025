/*
 * Asks an interpreter for an entry's long-press actions and serves that one list both as a row
 * adapter and as the dialog's click listener, so a tapped row index maps straight back to its
 * action. Disabled actions appear dimmed and ignore taps. Enabled ones are tracked by label and
 * then passed to the subclass's onSelected.
 */
package com.solmero.inbox.longpress

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.inbox.longpress.LongPressInterpreter.LongPressAction

abstract class EntryLongPress( val context: Activity, private val interpreter: LongPressInterpreter,
                               private val entry: Any) : DialogInterface.OnClickListener {

    /**
     * The interpreter runs only on the first read of actions, and that list is reused by every
     * adapter and by onClick.
     */
    private val actionsLazy : Lazy<List<LongPressAction>> = lazy { interpreter.getActions(entry) }
    protected val actions : List<LongPressAction> by actionsLazy

    val adapter: ArrayAdapter<LongPressAction> get() = EntryLongPressItemAdapter(context, actions)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the tapped row's position in an adapter built from this same list, so it
        // indexes actions directly.
        val action = actions[which]
        if (!action.enabled) return
        AnalyticsWrapper.trackLongPress(action.label)
        onSelected( action)
    }

    protected abstract fun onSelected(action: LongPressAction)

    class EntryLongPressItemAdapter(context: Context, listOfActions: List<LongPressAction>) :
            ArrayAdapter<LongPressAction>(context, 0, listOfActions) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

            val item = getItem(position)

            val view = convertView ?:
            LayoutInflater.from(context).inflate(R.layout.entry_long_press_item, parent, false)

            if (item == null) return view

            // Rows are recycled, so alpha and the color filter are always reset; otherwise a
            // reused row would keep the previous item's look.
            view.alpha = if (item.enabled) 1f else 0.6f

            val icon = view.findViewById<ImageView>(R.id.longPressIcon)!!
            icon.setImageResource(item.icon)
            val color = item.iconColor

            if (color != LongPressInterpreter.ICON_COLOR_NONE) {
                icon.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_ATOP)
            }
            else {
                icon.clearColorFilter()
            }

            val label = view.findViewById<TextView>(R.id.longPressLabel)!!
            label.text = item.label

            return view
        }
    }
}
