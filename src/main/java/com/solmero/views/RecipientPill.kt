/*
 * Shows a recipient as a rounded pill with an avatar and a name, tinted with the template header
 * color. setup picks the label by recipient type. A distribution list with members gets its name
 * plus a pluralized member count. A patient-messaging user with patient metadata gets a name built
 * by PatientUtils from the display name and the relation. Every other entry shows its plain
 * display name.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.databinding.RecipientPillBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.utils.TTDrawableUtils
import kotlin.jvm.JvmOverloads

class RecipientPill @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: RecipientPillBinding

    init {
        binding = RecipientPillBinding.inflate(LayoutInflater.from(context), this)
        // The pill drawable is tinted right after it is set as the background.
        background = ContextCompat.getDrawable(context, com.solmero.utils.ui.R.drawable.pill_background)
        TTDrawableUtils.setColor(
            background,
            ContextCompat.getColor(context, R.color.template_header)
        )
    }

    fun setup(
        rosterEntry: RosterEntry,
        enableButton: Boolean,
        onClickListener: OnClickListener?
    ) {
        // When enableButton is false the new listener is ignored, but a listener attached by an
        // earlier setup call stays in place.
        if (enableButton) {
            setOnClickListener(onClickListener)
        }
        binding.pillAvatar.setAvatar(rosterEntry)
        val displayName: String
        if (rosterEntry is DistList) {
            val totalMembers = rosterEntry.totalMembers
            // A list with zero members shows only its name, with no count.
            if (totalMembers == 0) {
                displayName = rosterEntry.displayName
            } else {
                // With 3 members, 3 is passed both to choose the plural form and as its format
                // argument. That text is then combined with the list name in the recipient
                // description.
                val memberSizeText = resources.getQuantityString(
                    R.plurals.search_patient_broadcast_size_text,
                    totalMembers,
                    totalMembers
                )
                displayName = resources.getString(
                    R.string.send_as_recipient_description,
                    rosterEntry.displayName,
                    memberSizeText
                )
            }
        } else if (rosterEntry is User) {
            displayName =
                if (rosterEntry.featureService == "patient_messaging" && rosterEntry.userPatientMetadata != null) {
                    val userPatientMetadata = rosterEntry.userPatientMetadata
                    PatientUtils.getDisplayNameWithRelationString(
                        context,
                        rosterEntry.displayName,
                        userPatientMetadata!!.relationName!!,
                        userPatientMetadata.isPatientContact
                    )
                } else {
                    rosterEntry.displayName
                }
        } else {
            displayName = rosterEntry.displayName
        }
        binding.pillDisplayName.text = displayName;
    }
}
