/*
 * Draws a round icon button with an optional caption, tinting the icon and filling its circular
 * background from one of two color pairs, normal or active. In init, applyAttributes reads the XML
 * attributes once and sets the icon, its size and padding, the four colors and the caption. The
 * active flag only switches colors: callers flip it with toggleState or assign it directly, since
 * the view never changes it on its own. The caption shows only when showText is true and the text
 * is non-empty, and the same text also becomes the tooltip.
 */
package com.solmero.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.solmero.databinding.CircleButtonBinding
import com.solmero.utils.ui.R

/**
 * Button does not handle its state. Use corresponding methods to change circle state.
 */
class CircleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CircleButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The color fields start at 0 and are set by applyColors when attributes exist, or by
     * setNormalColor; without attributes the active pair stays 0.
     */
    @ColorInt
    private var normalIconColor = 0

    @ColorInt
    private var normalCircleColor = 0

    @ColorInt
    private var activeIconColor = 0

    @ColorInt
    private var activeCircleColor = 0

    var active = false
        set(value) {
            // The guard skips a repaint when the same state is assigned again.
            if (field != value) {
                field = value
                setCircleBackground(if (value) activeCircleColor else normalCircleColor)
                binding.circleButtonIcon.setColorFilter(if (active) activeIconColor else normalIconColor, PorterDuff.Mode.SRC_IN)
            }
        }

    var showText = true
        set(value) {
            if (field != value) {
                field = value
                updateTextVisibility()
            }
        }

    var text: CharSequence?
        get() = binding.circleButtonText.text
        set(value) {
            binding.circleButtonText.text = value
            updateTextVisibility()
            // The tooltip follows the caption, so text hidden by showText = false is still
            // reachable as a tooltip.
            ViewCompat.setTooltipText(this, text)
        }

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    fun setIcon(@DrawableRes iconDrawable: Int) = binding.circleButtonIcon.setImageResource(iconDrawable)

    fun setNormalColor(@ColorInt normalIconColor: Int, @ColorInt normalCircleColor: Int) {
        this.normalIconColor = normalIconColor
        this.normalCircleColor = normalCircleColor

        // While the button is active, only the stored colors change; they take effect the next
        // time it returns to normal.
        if (!active) {
            setCircleBackground(normalCircleColor)
            binding.circleButtonIcon.setColorFilter(normalIconColor, PorterDuff.Mode.SRC_IN)
        }
    }

    fun toggleState() {
        active = active.not()
    }

    private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // A view built in code skips attribute parsing, which leaves every color at 0 until
        // setNormalColor runs.
        if (attrs == null) return
        val array = context.obtainStyledAttributes(attrs, com.solmero.R.styleable.CircleButton, defStyleAttr, 0)

        // A missing icon value passes 0, which setImageResource treats as no image.
        setIcon(array.getResourceId(4, 0))

        applySize(array)
        applyColors(array)
        applyText(array)

        // recycle() has to come after all the apply calls, because each of them reads from this
        // TypedArray.
        array.recycle()
    }

    private fun applyColors(array: TypedArray) {
        // Both states share these fallbacks, so if no active colors are given, toggling makes no
        // visible change.
        val defaultIconColor = ContextCompat.getColor(context, R.color.white)
        val defaultCircleColor = ContextCompat.getColor(context, com.solmero.R.color.voip_video_shadow_color)
        normalIconColor = array.getColor(5, defaultIconColor)
        normalCircleColor = array.getColor(3, defaultCircleColor)
        activeIconColor = array.getColor(2, defaultIconColor)
        activeCircleColor = array.getColor(1, defaultCircleColor)

        // The first paint uses the normal pair, which matches active starting as false.
        binding.circleButtonIcon.setColorFilter(normalIconColor, PorterDuff.Mode.SRC_IN)
        setCircleBackground(normalCircleColor)
    }

    private fun applySize(array: TypedArray) {
        // Size is applied only when set; the dimension is cut to whole pixels and used for both
        // sides, so 40.7px gives a 40 by 40 icon.
        if (array.hasValue(7)) {
            binding.circleButtonIcon.layoutParams.apply {
                val size =
                    array.getDimension(
                        7,
                        0f
                    )
                        .toInt()
                height = size
                width = size
                binding.circleButtonIcon.layoutParams = this
            }
        }
        if (array.hasValue(6)) {
            val value = array.getDimension(6, 0f).toInt()
            binding.circleButtonIcon.setPadding(value, value, value, value)
        }
    }

    private fun applyText(array: TypedArray) {
        // Assigning through the text property also updates visibility and the tooltip; a missing
        // value assigns null, which hides the caption.
        text = array.getText(0)
    }

    private fun updateTextVisibility() {
        // For example, showText true with an empty text gives GONE, so no empty caption takes
        // space.
        binding.circleButtonText.visibility = if (showText && binding.circleButtonText.text.isNullOrEmpty().not()) VISIBLE else GONE
    }

    private fun setCircleBackground(@ColorInt color: Int) {
        (binding.circleButtonIcon.background as GradientDrawable).setColor(color)
    }
}
