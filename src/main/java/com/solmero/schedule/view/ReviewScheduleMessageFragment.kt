/*
 * Shows a review screen for a scheduled message and submits it through the view model shared with
 * the host activity. onViewCreated first subscribes to the view model's LiveData for attachment,
 * recipient, delivery method, progress, success and errors. It then reads the current view model
 * values once in updateConfirmSection to fill the summary and wire the confirm button. A click
 * passes that snapshot to submitSchedule, which builds a create or edit request depending on the
 * view model state. While a request runs, touches on the activity window are blocked; success
 * shows a dialog whose dismissal finishes the activity.
 */
package com.solmero.schedule.view

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import coil.load
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.FragmentViewScheduleMessageBinding
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.User
import com.solmero.ttandroid.http.models.request.EditScheduleMessageRequest
import com.solmero.ttandroid.http.models.request.ScheduleMessageRequest
import com.solmero.utils.FileUtils
import com.solmero.utils.ScheduleMessageUtils
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.TimezoneUtils
import java.io.File
import java.text.SimpleDateFormat
import timber.log.Timber

class ReviewScheduleMessageFragment : Fragment() {
    /**
     * Scoped to the activity, so values chosen on other screens of the same activity are read
     * here.
     */
    private val viewModel: ScheduleMessageViewModel by activityViewModels()
    private lateinit var binding: FragmentViewScheduleMessageBinding

    /**
     * These formats use the default locale and the device time zone; bindScheduleDetails later
     * overwrites the time zone of isoDateFormat, and that change persists on this field.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy")
    private val timeFormat = SimpleDateFormat("h:mm aa")

    /**
     * Holds values captured when updateConfirmSection ran; a click does not re-read the view
     * model, so later changes to those LiveData values are not submitted.
     */
    internal class ConfirmClickListener(
        private val fragment: ReviewScheduleMessageFragment,
        private val file: File?,
        private val mimeType: String?,
        private val messageBody: String,
        private val recipientId: String,
        private val repeating: ScheduleMessage.Repeating?,
        private val timezone: String?
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.submitSchedule(file, mimeType, messageBody, recipientId, repeating, timezone, v)
        }
    }

    /**
     * CREATE and RESCHEDULE send a new ScheduleMessageRequest, EDIT sends an update for
     * viewModel.scheduleId, and any other state does nothing. In every handled branch, timezone
     * must be non-null, or the !! throws before any request is made.
     */
    private fun submitSchedule(
        file: File?,
        mimeType: String?,
        messageBody: String,
        recipientId: String,
        repeating: ScheduleMessage.Repeating?,
        timezone: String?,
        it: View
    ) {
        when (viewModel.state) {
            ScheduleMessageActivity.State.CREATE, ScheduleMessageActivity.State.RESCHEDULE -> {
                // The recipient list always holds exactly the one captured id, and the current
                // sendNow and deliveryMethod are read from the view model at click time rather
                // than from the snapshot.
                viewModel.scheduleMessage(
                    ScheduleMessageRequest(
                        viewModel.scheduleId,
                        file,
                        mimeType,
                        messageBody,
                        viewModel.isoEndDate,
                        "patient",
                        viewModel.noReply,
                        listOf(recipientId),
                        repeating,
                        viewModel.sendNow,
                        viewModel.isoStartDate,
                        viewModel.isoTime,
                        viewModel.selectedTemplateId,
                        TimezoneUtils.getTimezoneIdentifier(timezone!!).toString(),
                        viewModel.deliveryMethod
                    )
                )
            }

            ScheduleMessageActivity.State.EDIT -> {
                // A second request is built only when no template is selected, the attachment
                // changed and a file exists; it repeats the same fields but with attachmentChanged
                // false, no file and no template id. Otherwise null is passed.
                viewModel.updateScheduleMessage(
                    viewModel.scheduleId,
                    EditScheduleMessageRequest(
                        viewModel.attachmentChanged,
                        file,
                        mimeType,
                        messageBody,
                        viewModel.isoEndDate,
                        repeating,
                        viewModel.isoStartDate,
                        viewModel.isoTime,
                        viewModel.selectedTemplateId,
                        TimezoneUtils.getTimezoneIdentifier(timezone!!).toString()
                    ),
                    if (viewModel.selectedTemplateId == null && viewModel.attachmentChanged && file != null)
                        EditScheduleMessageRequest(
                            false,
                            null,
                            mimeType,
                            messageBody,
                            viewModel.isoEndDate,
                            repeating,
                            viewModel.isoStartDate,
                            viewModel.isoTime,
                            null,
                            TimezoneUtils.getTimezoneIdentifier(timezone!!).toString()
                        ) else null
                )
            }

            else -> {}
        }
    }

    /**
     * Runs once from onViewCreated and reads view model values directly, so it shows what was set
     * before this screen opened.
     */
    private fun updateConfirmSection() {
        binding.apply {
            // Hide Status
            statusIcon.isVisible = false
            messageStatus.isVisible = false

            // Show message details
            messageDetails.isVisible = true
            confirmButtonDivider.isVisible = true

            // This reads deliveryMethod, while bindDeliveryMethod decides SMS from the
            // selectDeliveryMethod index; both paths set confirm.isEnabled.
            val isSms = viewModel.deliveryMethod == ScheduleMessage.DeliveryMethod.sms
            smsConfirm.isVisible = isSms
            confirm.isVisible = true

            // A missing body becomes an empty string, so both the summary and the request always
            // get non-null text.
            val messageBody = viewModel.messageBody.value ?: ""

            // Stays empty when no entry is selected or its id is null, and that value is still
            // passed to the click listener.
            var recipientId = ""
            // Get the attachment
            val file = viewModel.attachment.value
            // Only the no-file case is handled here; showing a preview or file row is left to the
            // attachment observer.
            if (file == null) {
                attachmentArea.isVisible = false
                image.isVisible = false
            }
            // Null when there is no file, which also makes the request carry a null mime type.
            val mimeType = file?.toUri()?.run {
                FileUtils.getMimeType(this)
            }
            viewModel.selectedEntry.value?.id?.let { id ->
                recipientId = id
            }

            val repeating = viewModel.checkedRepeatOption.value
            val isoEndDate = viewModel.isoEndDate

            val startDay = viewModel.selectedStartDay.value
            val time = viewModel.selectedTime.value
            val timezone = viewModel.timezone.value

            // Initial state: SMS delivery needs the checkbox confirmed first
            confirm.isEnabled = !isSms
            smsCheckbox.setOnCheckedChangeListener { _, isChecked ->
                confirm.isEnabled = isChecked
            }
            confirm.setOnClickListener(
                ConfirmClickListener(
                    this@ReviewScheduleMessageFragment,
                    file,
                    mimeType,
                    messageBody,
                    recipientId,
                    repeating,
                    timezone
                )
            )
            // Fills the date, repeat, title and body text from the same snapshot that the click
            // listener holds.
            bindScheduleDetails(
                messageBody, isoEndDate, repeating, startDay, time, timezone
            )
        }
    }

    /**
     * Shows a success-styled dialog whose subtitle says sent when sendNow is true and scheduled
     * otherwise. A manual dismiss and the 1500 ms auto-dismiss both finish the activity through
     * the dismiss listener.
     */
    private fun showConfirmationDialog(sent: Boolean) {
        val dialog =
            MaterialAlertDialogBuilder(requireContext(), com.solmero.utils.ui.R.style.ThemeOverlay_TC_Dialog_Alert_Success)
                .setView(R.layout.view_scheduling_validation_modal)
                .setCancelable(true).show()
        dialog.window?.decorView?.background?.setColorFilter(
            ContextCompat.getColor(
                requireContext(), R.color.conversation_incoming_message_box_background
            ), PorterDuff.Mode.SRC_ATOP
        )
        // 240 / 255.0 is about 0.94, so the dialog is slightly see-through.
        dialog.window?.decorView?.alpha = (240 / 255.0).toFloat()
        dialog.findViewById<TextView>(R.id.subtitle)?.setText(
            getString(
                if (sent) R.string.message_sent else R.string.message_scheduled
            )
        )
        dialog.setOnDismissListener { activity?.finish() }
        dialog.findViewById<TextView>(R.id.subtitle)?.postDelayed({
            // Skips the dismiss if the fragment is gone or the user already closed the dialog, so
            // it does not act on a dead screen or dismiss twice.
            if (TTUtils.isFragmentAlive(this) && dialog.isShowing) {
                dialog.dismiss()
            }
        }, 1500)
    }

    /**
     * Does nothing when there is no attachment. The FileProvider authority must match a provider
     * declared by the app, or getUriForFile throws outside the try block.
     */
    private fun openAttachment() {
        viewModel.attachment.value?.apply {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndTypeAndNormalize(
                FileProvider.getUriForFile(requireContext(), "com.solmero.fileprovider", this),
                FileUtils.getMimeType(toUri())
            )
            // Lets the receiving viewer read the content URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any failure to launch, such as no app handling the mime type, is logged, reported
            // and shown as an error snackbar instead of crashing.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e, "File viewer not found")
                SolmeRoApplication.logException(e)
                TTSnackbarUtil.makeErrorSnackbar(getString(R.string.file_viewer_not_found), binding.root).show()
            }
        }
    }

    /**
     * With sendNow, only the send-now text is set and messageOccurrence visibility is left
     * untouched. Otherwise the date line is set only when day, time and zone are all present, and
     * the repeat line only when both repeating and end date are present.
     */
    private fun bindScheduleDetails(
        messageBody: String,
        isoEndDate: String?,
        repeating: ScheduleMessage.Repeating?,
        startDay: Long?,
        time: Long?,
        timezone: String?
    ) {
        if (viewModel.sendNow) {
            binding.messageDate.text = getString(R.string.send_now)
        } else {
            if (time != null && startDay != null && timezone != null) {
                // The literal "SGT" is shown as is; every other zone is abbreviated by
                // TimezoneUtils using the view model's daylight saving flag.
                val timezoneIdentifier =
                    if (timezone == "SGT") "SGT" else TimezoneUtils.getAbbreviation(
                        timezone,
                        viewModel.isDaylightSavings()
                    )
                val timeString = ScheduleMessageUtils.getParsedDate(time, timeFormat, viewModel.timeZone)

                binding.messageDate.text = getString(
                    R.string.scheduled_at,
                    ScheduleMessageUtils.getParsedDate(startDay, dateFormat, viewModel.timeZone),
                    timeString,
                    timezoneIdentifier
                )
            }

            if (repeating != null && isoEndDate != null) {
                // Parsing the end date in the schedule's zone and formatting it in that same zone
                // keeps the shown day equal to the stored day; parsing in the device zone could
                // shift it by one.
                viewModel.timeZone?.let { isoDateFormat.timeZone = it }
                binding.messageOccurrence.isVisible = true
                binding.messageOccurrence.text = getString(
                    R.string.repeating_until,
                    getString(ScheduleMessageUtils.getMessageRepeatingText(repeating)),
                    ScheduleMessageUtils.getParsedDate(
                        isoDateFormat.parse(isoEndDate)?.time,
                        dateFormat,
                        viewModel.timeZone
                    )
                )
            } else {
                binding.messageOccurrence.isVisible = false
            }
        }

        // The template label is used only when the template has a non-empty id; otherwise the
        // none-selected text appears.
        binding.messageTitle.text =
            if (viewModel.template.value?.id?.isNotEmpty() == true) viewModel.template.value?.templateLabel else getString(
                R.string.none_selected
            )
        binding.messageBody.text = messageBody
    }

    /**
     * Distribution lists show a pluralised member count from viewModel.totalMembers. Users get a
     * name with a relation string, which requires non-null userPatientMetadata and relationName or
     * the !! throws.
     */
    private fun bindRecipient(entry: RosterEntry) {
        binding.apply {
            var displayName = entry.displayName
            pillAvatar.setAvatar(entry)
            if (entry.isDistList) {
                broadcastListSize.text = resources.getQuantityString(
                    R.plurals.patient_broadcast_size_text,
                    viewModel.totalMembers,
                    viewModel.totalMembers
                )
            }
            pillDisplayName.text = if (entry is User) {
                displayName =
                    PatientUtils.getDisplayNameWithRelationString(
                        requireContext(),
                        displayName,
                        entry.userPatientMetadata!!.relationName!!,
                            entry.userPatientMetadata!!.isPatientContact
                    )
                displayName
            } else {
                displayName
            }
            // Visibility follows isUser, while the count text is set only for isDistList, so a
            // non-user that is not a list shows the view with no new text.
            broadcastListSize.isVisible = !entry.isUser
        }
    }

    /**
     * Index 2 is treated as SMS. Confirm stays enabled for SMS only if the checkbox is already
     * checked, and getDeliveryMethod must return non-null for the index or the !! throws.
     */
    private fun bindDeliveryMethod(index: Int) {
        binding.apply {
            val isSms = index == 2
            confirm.isEnabled = !isSms || smsCheckbox.isChecked
            lockIcon.setImageResource(if (isSms) R.drawable.ic_unlock else R.drawable.ic_lock)
            ScheduleMessageUtils.getDeliveryMethod(index)!!.let {
                binding.secureBrowserLink.text = getString(it.link)
                binding.way.text = getString(it.way)
            }
        }
    }

    /**
     * Shows the file's last path segment as its name and makes the row open the file.
     */
    private fun showFileAttachment(uri: Uri) {
        binding.apply {
            attachmentArea.isVisible = true
            attachmentName.text = uri.lastPathSegment
            attachmentArea.setOnClickListener { openAttachment() }
        }
    }

    /**
     * Observers are bound to the view lifecycle, so they stop with the view; LiveData delivers to
     * them only once that lifecycle is started, which is after updateConfirmSection has run.
     */
    private fun setupViewModel() {
        viewModel.scheduleSuccess.observe(viewLifecycleOwner) {
            // The pair supplies the activity's result code and result data before the dialog
            // appears.
            requireActivity().setResult(it.first, it.second)
            showConfirmationDialog(viewModel.sendNow)
        }

        viewModel.errorSnackBar.observe(viewLifecycleOwner) {
            // Null content is ignored. The not-touchable flag is cleared here so the screen is
            // usable again after a failed request.
            val message = it?.unhandledContent ?: return@observe
            with(requireActivity().window) { clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
            TTSnackbarUtil.makeErrorSnackbar(message, binding.root).show()
        }

        viewModel.attachment.observe(viewLifecycleOwner) { file ->
            if (file == null) {
                binding.attachmentArea.isVisible = false
                binding.image.isVisible = false
            } else {
                val fileUri = file.toUri()
                val mimeType = FileUtils.getMimeType(fileUri)
                // Images and videos get an inline preview; every other type gets the tappable file
                // row, and the unused view is hidden in each case.
                if (mimeType.startsWith("image") || mimeType.startsWith("video")) {
                    binding.attachmentArea.isVisible = false
                    showImagePreview(fileUri)
                } else {
                    binding.image.isVisible = false
                    showFileAttachment(fileUri)
                }
            }
        }

        viewModel.selectDeliveryMethod.observe(viewLifecycleOwner) {
            bindDeliveryMethod(it)
        }

        viewModel.selectedEntry.observe(viewLifecycleOwner) { entry ->
            entry ?: return@observe
            bindRecipient(entry)
        }

        // True shows the spinner and blocks touches; any other value, null included, hides it and
        // unblocks touches.
        viewModel.progress.observe(viewLifecycleOwner) {
            binding.progress.isVisible = it == true
            // Block touches on the screen while a request is in progress
            if (it == true) {
                with(requireActivity().window) {
                    setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                }
            } else {
                with(requireActivity().window) { clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) }
            }
        }
    }

    /**
     * Coil loads the URI asynchronously, and tapping the preview opens the file in an external
     * viewer.
     */
    private fun showImagePreview(uri: Uri) {
        binding.image.isVisible = true
        binding.image.load(uri)
        binding.image.setOnClickListener { openAttachment() }
    }

    private fun setupToolbar() {
        TTDrawableUtils.setColor(
            binding.toolbar.navigationIcon,
            ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.black)
        )
        binding.toolbar.title = getString(R.string.title_review)
        // Toolbar back uses the same back handling as the system back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewScheduleMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupViewModel comes first so the observers exist, then updateConfirmSection fills the
     * static summary and button, then the toolbar is styled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        updateConfirmSection()
        setupToolbar()
    }
}
