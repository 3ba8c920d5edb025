/*
 * A dial-pad key that shows a number and a row of letters, both read from XML attributes when the
 * view is inflated.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solmero.R
import com.solmero.databinding.DialButtonBinding
import com.solmero.utils.ui.views.bindOrHideIfEmpty

class DialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DialButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.DialButton, defStyleAttr, 0)

            // Each field is set only when its attribute is present, so otherwise the layout's own
            // content stays; the letters string goes through bindOrHideIfEmpty.
            if (array.hasValue(1)) binding.dialNumber.text = array.getText(1)
            if (array.hasValue(0)) {
                binding.dialLetters.bindOrHideIfEmpty(array.getText(0).toString())
            }

            array.recycle()
        }
    }
}
