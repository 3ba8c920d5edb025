/*
 * Binds a section header row in a RecyclerView: sets its text, shows or hides its button, and
 * attaches the caller's click listener.
 */
package com.solmero.voip.details.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewVoipDetailsHeaderBinding

class VoipDetailsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val headerBinding: ViewVoipDetailsHeaderBinding = ViewVoipDetailsHeaderBinding.bind(view)

    fun onBind(
        text: String,
        showButton: Boolean,
        clickListener: View.OnClickListener
    ) {
        headerBinding.headerText.text = text
        // GONE rather than INVISIBLE, so a hidden button takes no layout space.
        headerBinding.headerButton.visibility = if (showButton) View.VISIBLE else View.GONE
        headerBinding.headerButton.setOnClickListener(clickListener)
    }

}
