/*
 * Builds Android views from a JSON array of component descriptions and appends them to a parent
 * ViewGroup, styling each one from optional color keys and from the owning Message.
 * addComponentsIntoLayout walks the array once and picks a layout by each entry's "type" string; a
 * type with no matching branch adds nothing. Action buttons go through bindActionButton, which
 * styles them and then hands enabling and click wiring to configureButtonClick. A tap reaches
 * performAction and, for clinical alert messages, also sends an analytics event. After the loop, a
 * read clinical alert with no completed_item gets a default "completed" label.
 */
package com.solmero.viewcomponents.inflaters

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.ttandroid.Message
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.SolmeRoFontProvider
import com.solmero.viewcomponents.utils.ViewComponentUtils
import com.solmero.viewcomponents.utils.ViewComponentUtils.getColorInt
import com.solmero.viewcomponents.utils.ViewComponentUtils.getEhrIconResource
import com.solmero.viewcomponents.utils.ViewComponentUtils.getFormattedTitle
import com.solmero.viewcomponents.utils.ViewComponentUtils.getFormattedValue
import com.solmero.viewcomponents.utils.ViewComponentUtils.isCallBackEnabled
import com.solmero.viewcomponents.utils.ViewComponentUtils.isSip
import com.solmero.viewcomponents.utils.ViewComponentUtils.performAction
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds only constants, so separate calls share no state.
 */
object ViewComponentInflater {
    const val DATA = "data"
    const val TYPE = "type"
    const val TYPE_EHR_HEADER = "ehr_header"

    /**
     * Views are appended in array order after any children the parent already has. getJSONObject
     * and getString throw JSONException on a non-object entry or a missing "type", which ends the
     * loop and leaves the views added so far in place. shouldEnableButton only affects non-SIP
     * buttons from button_view and two_button_view.
     */
    fun addComponentsIntoLayout(parent: ViewGroup, components: JSONArray, message: Message, shouldEnableButton: Boolean = true) {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Set only by a completed_item entry and read after the loop, so such an entry suppresses
        // the extra completed label.
        var isCompleted = false

        for (i in 0 until components.length()) {
            val component = components.getJSONObject(i)

            when (component.getString(TYPE)) {
                "table_item" -> {
                    val tableItem = inflater.inflate(R.layout.view_component_table_item, parent, false)
                    val textView1 = tableItem.findViewById<TextView>(R.id.view_component_title)
                    textView1.text = getFormattedTitle(context, component)

                    if (component.has("title_color")) {
                        textView1.setTextColor(getColorInt(component.getString("title_color")))
                    }

                    val textView2 = tableItem.findViewById<TextView>(R.id.view_component_value)
                    textView2.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView2.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    // A divider goes in only between two adjacent table_items, and it is added
                    // before the current item so it sits between them. For example, types
                    // [table_item, table_item] get one divider before the second item, while
                    // [table_item, text_view, table_item] get none.
                    if (i >= 1 && "table_item" == components.getJSONObject(i - 1).getString(TYPE)) {
                        parent.addView(inflater.inflate(R.layout.view_component_divider, parent, false))
                    }

                    parent.addView(tableItem)
                }
                "text_view", "bold_text_view" -> {
                    // The cast needs the inflated layout's root view to be a TextView, or it
                    // throws ClassCastException.
                    val textView = inflater.inflate(R.layout.view_component_text_view, parent, false) as TextView

                    if ("bold_text_view" == component.getString(TYPE)) {
                        // bold typeface
                        SolmeRoFontProvider.setTypeFace(textView, SolmeRoFontProvider.ROBOTO_MEDIUM)
                    }

                    textView.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    parent.addView(textView)
                    // Inflating against parent gives the view layout params built by the parent,
                    // so the wrappable change only takes effect when parent is a FlexboxLayout.
                    applyWrappableLayout(textView, component.optInt("wrappable"))
                }
                "ehr_text_view" -> {
                    val ehrTextView = inflater.inflate(R.layout.view_component_ehr_text_view, parent, false) as TextView
                    ehrTextView.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        ehrTextView.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    parent.addView(ehrTextView)
                    applyWrappableLayout(ehrTextView, component.optInt("wrappable"))
                }
                "button_view", "two_button_view" -> {
                    // Inflate button
                    val componentArray = if ("two_button_view" == component.getString(TYPE)) {
                        component.optJSONArray(DATA)
                    } else {
                        JSONArray().put(component)
                    }

                    for (j in 0 until componentArray.length()) {
                        val buttonData = componentArray.getJSONObject(j)

                        // Unsupported actions are skipped, and so is every button once the message
                        // is read. So a two_button_view can produce zero, one or two buttons.
                        if (ViewComponentUtils.isActionSupported(buttonData) && !message.isRead) {
                            val actionButton = inflater.inflate(R.layout.view_component_action_item, parent, false) as Button
                            bindActionButton(actionButton, buttonData, message, shouldEnableButton)
                            parent.addView(actionButton)
                            // "wrappable" is read from the outer component, not from buttonData.
                            // So for a two_button_view both buttons follow the parent entry's
                            // setting.
                            applyWrappableLayout(actionButton, component.optInt("wrappable"))
                        }
                    }
                }
                "escalate_header" -> {
                    val layout = inflater.inflate(R.layout.view_component_escalate_header, parent, false) as LinearLayout
                    val textView = layout.findViewById<TextView>(R.id.escalated_text)
                    textView.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    if (component.has("bg_color")) {
                        layout.setBackgroundColor(getColorInt(component.getString("bg_color")))
                    }

                    parent.addView(layout)
                    applyWrappableLayout(layout, component.optInt("wrappable"))
                }
                "nurse_header" -> {
                    val layout = inflater.inflate(R.layout.view_component_nurse_header, parent, false)
                    val textView1 = layout.findViewById<TextView>(R.id.nurse_header_priority)
                    textView1.text = ViewComponentUtils.getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView1.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    // bg_color, if present, replaces the default tag color. The tint is applied to
                    // the priority text's background drawable, not to the whole header.
                    val tagColor = if (component.has("bg_color")) {
                        getColorInt(component.getString("bg_color"))
                    } else {
                        ContextCompat.getColor(context, R.color.view_component_nurse_header_tag)
                    }
                    TTDrawableUtils.setColor(
                        textView1.background,
                        tagColor
                    )
                    val textView2 = layout.findViewById<TextView>(R.id.nurse_header_time)
                    // The timestamp comes from the message's creation time, not from the component
                    // JSON, and uses the numeric date-and-time format.
                    val time = TTUtilsForTimes.getFormattedNumericDateAndTime(context, message.createdTime)
                    textView2.text = time

                    parent.addView(layout)
                }
                "completed_item" -> {
                    isCompleted = true
                    val textView = inflater.inflate(R.layout.view_component_completed_item, parent, false) as TextView
                    textView.text = ViewComponentUtils.getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    if (component.has("bg_color")) {
                        textView.setBackgroundColor(getColorInt(component.getString("bg_color")))
                    }

                    textView.isEnabled = false
                    parent.addView(textView)
                }
                "role_info" -> {
                    val textView = inflater.inflate(R.layout.view_component_role_info, parent, false) as TextView
                    textView.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        textView.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    if (component.has("bg_color")) {
                        textView.setBackgroundColor(getColorInt(component.getString("bg_color")))
                    }

                    parent.addView(textView)
                    applyWrappableLayout(textView, component.optInt("wrappable"))
                }
                TYPE_EHR_HEADER -> {
                    val ehrHeader = inflater.inflate(R.layout.view_component_ehr_header, parent, false)

                    val iconImageView = ehrHeader.findViewById<ImageView>(R.id.ehr_header_icon)
                    // The icon resource is chosen from the optional sub_type value.
                    val icon = getEhrIconResource(component.optString("sub_type"))
                    iconImageView.setImageResource(icon)

                    val headerText = ehrHeader.findViewById<TextView>(R.id.ehr_header_text)
                    headerText.text = getFormattedValue(context, component)

                    if (component.has("value_color")) {
                        headerText.setTextColor(getColorInt(component.getString("value_color")))
                    }

                    val timeText = ehrHeader.findViewById<TextView>(R.id.ehr_header_timestamp)
                    // Uses the date-or-time formatter, unlike the numeric format in nurse_header.
                    val time = TTUtilsForTimes.getFormattedDateOrTime(context, message.createdTime, true)
                    timeText.text = time

                    parent.addView(ehrHeader)
                }
                "ehr_action_item" -> {
                    // Unlike button_view, this branch ignores message.isRead and
                    // shouldEnableButton. The button is shown whenever the action is supported and
                    // stays enabled.
                    if (ViewComponentUtils.isActionSupported(component)) {
                        val actionButton = inflater.inflate(R.layout.view_component_ehr_action_item, parent, false) as Button
                        actionButton.text = getFormattedValue(context, component)

                        if (component.has("value_color")) {
                            actionButton.setTextColor(getColorInt(component.getString("value_color")))
                        }

                        if (component.has("bg_color")) {
                            val background = actionButton.background

                            if (background != null) {
                                // SRC_IN paints bg_color over the drawable's opaque pixels and
                                // keeps its shape and alpha. A button with no background is left
                                // as is.
                                background.setColorFilter(
                                    getColorInt(component.getString("bg_color")),
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                        }

                        actionButton.setOnClickListener { performActionOnClick(component, message, it) }
                        parent.addView(actionButton)
                        applyWrappableLayout(actionButton, component.optInt("wrappable"))
                    }
                }
            }
        }

        // Runs only when the message is read, carries clinical alert metadata, and had no
        // completed_item. The label uses the layout's default styling with the completed string
        // resource.
        if (message.isRead && message.clinicalAlertMetadata != null && !isCompleted) {
            val textView = inflater.inflate(R.layout.view_component_completed_item, parent, false) as TextView
            textView.text = context.getText(R.string.completed)
            parent.addView(textView)
        }
    }

    private fun performActionOnClick(component: JSONObject, message: Message, view: View) {
        // Passes the message's id, roster id and roster organization id along, so the action is
        // tied to the message that owns the button.
        performAction(view.context, component, message.messageId, message.rosterId, message.rosterOrganizationId)
    }

    /**
     * A border_color gives an outlined button, with the border color used for both the ripple and
     * the stroke. Otherwise the default background is tinted with bg_color, or with the default
     * button color when bg_color is missing.
     */
    private fun bindActionButton(button: Button, component: JSONObject, message: Message, shouldEnableButton: Boolean) {
        button.text = getFormattedValue(button.context, component)

        if (component.has("value_color")) {
            button.setTextColor(getColorInt(component.getString("value_color")))
        }

        if (component.has("border_color")) {
            val color = getColorInt(component.getString("border_color"))
            // mutate() gives this button its own drawable state, so the color changes below do not
            // leak to other users of the same resource. The casts that follow expect an
            // InsetDrawable wrapping a RippleDrawable whose first layer is a GradientDrawable, and
            // any other structure throws ClassCastException.
            button.background = ContextCompat.getDrawable(button.context, R.drawable.bg_button_outline)?.mutate()
            val drawable = button.background as InsetDrawable
            val rippleDrawable = drawable.drawable as RippleDrawable
            rippleDrawable.setColor(ColorStateList.valueOf(color))
            val shape = rippleDrawable.getDrawable(0) as GradientDrawable
            shape.setStroke(button.resources.getDimensionPixelSize(R.dimen.view_component_action_item_border_stroke_size), color)
        } else {
            val color = if (component.has("bg_color")) {
                getColorInt(component.getString("bg_color"))
            } else {
                ContextCompat.getColor(button.context, R.color.view_component_button)
            }
            ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(color))
        }

        // Enabled state and the click listener are set once styling is done.
        configureButtonClick(button, component, message, shouldEnableButton)

    }

    private fun applyWrappableLayout(view: View?, wrappableType: Int) {
        // A missing "wrappable" key reads as 0 through optInt, so this returns early. Every
        // nonzero value has the same effect.
        if (wrappableType == 0) {
            return
        }

        val parentParams = view?.layoutParams
        // Only FlexboxLayout params are changed. Under any other parent type, or with a null view,
        // nothing happens.
        if (parentParams is FlexboxLayout.LayoutParams) {
            parentParams.width = FlexboxLayout.LayoutParams.WRAP_CONTENT
            // flexGrow lets the view take free space in its flex line, shared in proportion to its
            // siblings' grow values.
            parentParams.flexGrow = 2f
        }
    }

    private fun configureButtonClick(button: Button, buttonData: JSONObject, item: Message, shouldEnableButton: Boolean) {
        // For SIP buttons, the callback flag alone decides whether the button is enabled, and
        // shouldEnableButton is ignored. For example, a SIP button with callback disabled stays
        // disabled even when shouldEnableButton is true.
        button.isEnabled = if (isSip(buttonData)) {
            isCallBackEnabled(buttonData)
        } else {
            // other button types
            shouldEnableButton
        }
        button.setOnClickListener { handleAlertButtonClick(buttonData, item, button, it) }
    }

    private fun handleAlertButtonClick(buttonComponent: JSONObject, message: Message, button: Button, view: View) {
        // The action runs first. Then clinical alert messages also log the tap, using the button's
        // formatted label as its name under the fixed "Alert tab" source.
        performAction(view.context, buttonComponent, message.messageId, message.rosterId, message.rosterOrganizationId)

        if (message.clinicalAlertMetadata != null) {
            val alertButtonName = getFormattedValue(button.context, buttonComponent)
            AnalyticsWrapper.trackAlertButtonTapped(alertButtonName, "Alert tab", message.rosterOrganizationId)
        }
    }
}
