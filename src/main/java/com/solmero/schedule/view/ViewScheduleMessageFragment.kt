/*
 * Shows the details of one scheduled message, which the view model supplies as LiveData, and
 * offers resend, reschedule and attachment-opening actions. onViewCreated registers observers, and
 * each message emission runs bindMessage, which fills the status, repeat, delivery, recipient,
 * time and body views. Binding the body can start an attachment fetch, whose result comes back
 * through the attachment observer to showAttachment. A successful resend shows a short-lived
 * dialog whose dismissal finishes the activity with RESULT_OK. The three date formats are shared
 * fields whose time zones are reset on each bind.
 */
package com.solmero.schedule.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import coil.load

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.FragmentViewScheduleMessageBinding
import com.solmero.schedule.viewmodel.ViewScheduleMessageViewModel
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.utils.FileUtils
import com.solmero.utils.ScheduleMessageUtils
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.views.AvatarView

import java.io.File
import java.text.SimpleDateFormat
import java.util.TimeZone

import timber.log.Timber

class ViewScheduleMessageFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentViewScheduleMessageBinding

    private val viewModel: ViewScheduleMessageViewModel by viewModels()

    /**
     * These formatters are mutable and shared, so bindRepeatSchedule and bindScheduleTime
     * overwrite timeZone before each use; a formatter keeps the zone of the last message bound.
     * With no locale given, they format in the device default locale.
     */
    private val timeFormat = SimpleDateFormat("h:mm aa z")
    private val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy")
    /**
     * Parses the repeat end date as a year-month-day string, which gives midnight of that day in
     * the zone set just before parsing.
     */
    private val isoDateFormat = SimpleDateFormat("yyyy-MM-dd")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentViewScheduleMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, and they
        // receive the latest value again when a new view is created.
        setupViewModel()

        setupToolbar()
    }

    private fun setupToolbar() {
        val backArrow = binding.toolbar.navigationIcon
        TTDrawableUtils.setColor(backArrow, ContextCompat.getColor(requireContext(), R.color.black))

        binding.toolbar.setNavigationOnClickListener { onToolbarNavigationClick(it) }
    }

    private fun onToolbarNavigationClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupViewModel() {
        viewModel.scheduledMessage.observe(viewLifecycleOwner) {
            onScheduledMessageChanged(it)
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            onLoadingChanged(it)
        }

        viewModel.closeWithError.observe(viewLifecycleOwner) {
            onFetchError(it)
        }

        viewModel.resendNowSuccess.observe(viewLifecycleOwner) {
            onResendNowSuccess(it)
        }

        viewModel.resendNowError.observe(viewLifecycleOwner) {
            onResendNowError(it)
        }

        viewModel.attachment.observe(viewLifecycleOwner) {
            onAttachmentChanged(it)
        }
    }

    private fun onScheduledMessageChanged(scheduleMessage: ScheduleMessage?) {
        // A null message only hides the details panel; a later loading=false emission from
        // onLoadingChanged makes it visible again.
        if (scheduleMessage == null) {
            binding.messageDetails.isVisible = false
            return
        }

        bindMessage(scheduleMessage)
    }

    private fun onLoadingChanged(isLoading: Boolean?) {
        // A null loading value counts as false, so the details are shown and the spinner is
        // hidden.
        binding.messageDetails.isVisible = !(isLoading ?: false)
        binding.progress.isVisible = isLoading ?: false
    }

    private fun onFetchError(throwable: Throwable?) {
        // Any fetch error ends the screen. The throwable is not inspected, so every failure gets
        // the same toast.
        Toast.makeText(requireContext(), getString(com.solmero.R.string.scheduled_message_fetch_error), Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    private fun onResendNowSuccess(scheduleMessage: ScheduleMessage?) {
        showResendSuccessDialog()
    }

    private fun onResendNowError(event: SingleEvent<*>?) {
        TTSnackbarUtil.makeErrorSnackbar(getString(com.solmero.R.string.error_sending_msgs), binding.root).show()
    }

    private fun onAttachmentChanged(file: File?) {
        if (file == null) {
            binding.attachmentArea.isVisible = false
            binding.image.isVisible = false
        } else {
            showAttachment(file)
        }
    }

    private fun bindMessage(scheduleMessage: ScheduleMessage) {
        bindStatus(scheduleMessage.scheduleStatus)
        bindRepeatSchedule(
            scheduleMessage.scheduleStatus,
            scheduleMessage.repeating,
            scheduleMessage.endDate,
            scheduleMessage.timezoneName
        )
        bindDeliveryInfo(scheduleMessage)
        bindBroadcastListSize(scheduleMessage)
        bindRecipient(scheduleMessage)
        bindScheduleTime(scheduleMessage)
        bindTemplateAndBody(scheduleMessage)
    }

    private fun bindDeliveryInfo(scheduleMessage: ScheduleMessage) {
        // Compares names as strings rather than enum values. A null deliveryMethod yields not
        // secure, which selects the unlock icon and the unsecure SMS text.
        val secure = scheduleMessage.deliveryMethod?.name == ScheduleMessage.DeliveryMethod.link.toString()

        binding.lockIcon.setImageResource(
            if (secure) {
                com.solmero.R.drawable.ic_lock
            } else {
                com.solmero.R.drawable.ic_unlock
            }
        )

        binding.secureBrowserLink.text = getString(
            if (secure) {
                com.solmero.R.string.secure_browser_link_hipaa_compliant
            } else {
                com.solmero.R.string.unsecure_sms_text
            }
        )

        // noReply true means the recipient cannot answer, so one-way is shown.
        binding.way.text = getString(if (scheduleMessage.noReply) com.solmero.R.string.one_way else com.solmero.R.string.two_way)
    }

    private fun bindBroadcastListSize(scheduleMessage: ScheduleMessage) {
        // Only this exact recipient type string marks a broadcast list; every other type hides the
        // size label and skips the count.
        val isBroadcastList =
            scheduleMessage.recipientType == "solmero:entity:list"

        binding.broadcastListSize.isVisible = isBroadcastList

        if (isBroadcastList) {
            // A stored count of 0 falls back to the view model's count. For example, with 0 on the
            // message and 12 in the view model, the label uses 12 both to pick the plural form and
            // to fill the placeholder.
            val totalMembers = if (scheduleMessage.totalMembers == 0) {
                viewModel.patientBroadcastTotalMembers
            } else {
                scheduleMessage.totalMembers
            }

            binding.broadcastListSize.text = resources.getQuantityString(
                com.solmero.R.plurals.patient_broadcast_size_text,
                totalMembers,
                totalMembers
            )
        }
    }

    private fun bindRecipient(scheduleMessage: ScheduleMessage) {
        var displayName = scheduleMessage.recipientDisplayName

        // The fallback name applies only to list recipients whose own display name is empty; other
        // recipients may show a blank name.
        if (scheduleMessage.recipientType == "solmero:entity:list" && displayName.isEmpty()) {
            displayName = viewModel.patientBroadcastDisplayName
        }

        binding.pillDisplayName.text = displayName

        // Initials are taken from the resolved name, so a broadcast list that used the fallback
        // name also gets initials from that name.
        binding.pillAvatar.setNoAvatarAvailable(
            AvatarUtils.getInitials(displayName),
            scheduleMessage.recipientType,
            "patient_messaging",
            false,
            0,
            "",
            false
        )
    }

    private fun bindRepeatSchedule(
        messageStatus: ScheduleMessage.Status?,
        repeating: ScheduleMessage.Repeating?,
        endDate: String?,
        timeZoneName: String?
    ) {
        // The failure banner shows only for the failed status. The reschedule listener is set in
        // every case, repeating or not.
        binding.failureBanner.isVisible = messageStatus == ScheduleMessage.Status.failed
        binding.reschedule.setOnClickListener { onRescheduleClick(it) }
        // A repeating message hides resend-now and shows the "repeating until" text; a one-off
        // message shows resend-now and hides that text.
        if (repeating != null) {
            // TimeZone.getTimeZone returns GMT for an unrecognized zone ID.
            val timeZone = TimeZone.getTimeZone(timeZoneName)
            isoDateFormat.timeZone = timeZone
            binding.resendNow.isVisible = false
            binding.messageOccurrence.isVisible = true
            // The end date is parsed in the message's zone, and its milliseconds are then
            // formatted with dateFormat in the same zone.
            binding.messageOccurrence.text = getString(
                com.solmero.R.string.repeating_until,
                getString(ScheduleMessageUtils.getMessageRepeatingText(repeating)),
                ScheduleMessageUtils.getParsedDate(
                    isoDateFormat.parse(endDate)?.time,
                    dateFormat,
                    timeZone
                )
            )
        } else {
            binding.resendNow.isVisible = true
            binding.resendNow.setOnClickListener { onResendNowClick(it) }
            binding.messageOccurrence.isVisible = false
        }
    }

    private fun onRescheduleClick(view: View) {
        rescheduleMessage()
    }

    private fun onResendNowClick(view: View) {
        viewModel.resendScheduledMessage()
    }

    private fun bindScheduleTime(scheduleMessage: ScheduleMessage) {
        // Despite the local name, the zone comes from the message's stored timezoneName, not from
        // the device.
        val deviceTimeZone = TimeZone.getTimeZone(scheduleMessage.timezoneName)

        timeFormat.timeZone = deviceTimeZone

        val time = ScheduleMessageUtils.getParsedDate(
            scheduleMessage.scheduleTime,
            timeFormat,
            deviceTimeZone
        )

        // The date and the time both come from the same scheduleTime, each with its own formatter;
        // the third format argument is passed as an empty string.
        binding.messageDate.text = getString(
            com.solmero.R.string.scheduled_at,
            ScheduleMessageUtils.getParsedDate(
                scheduleMessage.scheduleTime,
                dateFormat,
                deviceTimeZone
            ),
            time,
            ""
        )
    }

    private fun bindStatus(status: ScheduleMessage.Status?) {
        if (status != null) {
            // The helper maps the status to a text resource and a color resource; the color tints
            // the label's background drawable.
            val messageStatus = ScheduleMessageUtils.getMessageStatus(status)

            val color = ContextCompat.getColor(requireContext(), messageStatus.color)

            binding.messageStatus.isVisible = true
            binding.messageStatus.text = getString(messageStatus.text)
            TTDrawableUtils.setColor(binding.messageStatus.background, color)
        } else {
            binding.messageStatus.isVisible = false
        }
    }

    private fun bindTemplateAndBody(scheduleMessage: ScheduleMessage) {
        // An empty templateId shows the "none selected" string even when templateLabel holds text.
        binding.messageTitle.text = if (scheduleMessage.templateId.isEmpty()) {
            getString(com.solmero.R.string.none_selected)
        } else {
            scheduleMessage.templateLabel
        }

        binding.messageBody.text = scheduleMessage.body

        // The fetch runs only when an attachment name exists. Its result arrives later through the
        // attachment observer, and each rebind of the message requests it again.
        if (scheduleMessage.attachmentName.isNotEmpty()) {
            viewModel.fetchScheduleMessageAttachment(scheduleMessage)
        }
    }

    private fun showAttachment(file: File) {
        val uri = Uri.fromFile(file)
        val type = FileUtils.getMimeType(uri)

        // Images and videos get an inline Coil preview and everything else gets the named file
        // row. Each branch hides the other widget, so at most one of them is visible.
        if (type.startsWith("image") || type.startsWith("video")) {
            binding.attachmentArea.isVisible = false
            showImage(uri)
        } else {
            binding.image.isVisible = false
            showFileAttachment(uri)
        }
    }

    private fun showFileAttachment(uri: Uri) {
        binding.attachmentArea.isVisible = true
        binding.attachmentName.text = uri.lastPathSegment
        binding.attachmentArea.setOnClickListener { onAttachmentAreaClick(it) }
    }

    private fun showImage(uri: Uri) {
        binding.image.isVisible = true
        binding.image.load(uri)
        binding.image.setOnClickListener { onImageClick(it) }
    }

    private fun rescheduleMessage() {
        // Uses the activity's fragment manager, so the replacement fills the activity's container
        // rather than a child of this fragment.
        val supportFragmentManager = requireActivity().supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        val scheduleMessageFragment = ScheduleMessageFragment()
        // The extras are written onto the activity's own intent, and the whole extras bundle
        // becomes the new fragment's arguments. Any extras already on the intent are passed along
        // too, and the RESCHEDULE state stays on the activity intent afterwards.
        requireActivity().intent.putExtra(
            "Schedule Id",
            viewModel.scheduleId
        )

        requireActivity().intent.putExtra("Event Id", viewModel.eventId)

        requireActivity().intent.putExtra(
            "State",
            ScheduleMessageActivity.State.RESCHEDULE
        )

        scheduleMessageFragment.arguments = requireActivity().intent.extras
        transaction.replace(
            com.solmero.R.id.scheduling_activity_fragment_holder,
            scheduleMessageFragment
        )
        // Adding to the back stack lets back navigation return to this detail view.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun onAttachmentAreaClick(view: View) {
        openAttachment()
    }

    private fun onImageClick(view: View) {
        openAttachment()
    }

    private fun openAttachment() {
        // When no attachment has been loaded, the click does nothing.
        viewModel.attachment.value?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.solmero.fileprovider", it
            )
            val fileUri = Uri.fromFile(it)
            // Normalizing lowercases the URI scheme and the MIME type, because intent matching is
            // case-sensitive.
            intent.setDataAndTypeAndNormalize(uri, FileUtils.getMimeType(fileUri))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // type. Catching Exception also covers other launch failures, which are logged and
            // reported in a snackbar.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e, "File viewer not found")
                SolmeRoApplication.logException(e)
                TTSnackbarUtil.makeErrorSnackbar(
                    getString(com.solmero.R.string.file_viewer_not_found),
                    binding.root
                )
                    .show()
            }
        }
    }

    private fun showResendSuccessDialog() {
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.ThemeOverlay_TC_Dialog_Alert_Success
        )

        val dialog = builder.setView(com.solmero.R.layout.view_scheduling_validation_modal)
            .setCancelable(true).show()
        val drawable = dialog.window?.decorView?.background
        drawable?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                com.solmero.R.color.conversation_incoming_message_box_background
            ),
            PorterDuff.Mode.SRC_ATOP
        )
        dialog.window?.decorView?.alpha = 0.9411765f

        // The !! throws if the inflated layout has no subtitle view.
        dialog.findViewById<TextView>(com.solmero.R.id.subtitle)!!.text = getString(com.solmero.R.string.message_sent)

        // Every dismissal, whether by the timer or by the user cancelling, sets RESULT_OK and
        // closes the activity.
        dialog.setOnDismissListener { onResendDialogDismissed(it) }

        val dialogDuration = 1500L
        // The auto-dismiss runs after 1500 ms on the subtitle view's handler. dismissDialogIfAlive
        // guards the case where the fragment is gone or the user already closed the dialog.
        dialog.findViewById<TextView>(com.solmero.R.id.subtitle)?.postDelayed(
            { dismissDialogIfAlive(dialog) },
            dialogDuration
        )
    }

    private fun onResendDialogDismissed(dialogInterface: DialogInterface?) {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    // Private utils

    private fun dismissDialogIfAlive(dialog: AlertDialog) {
        // Dismisses only when both checks pass, so a late callback neither touches a dead fragment
        // nor dismisses the dialog a second time.
        if (TTUtils.isFragmentAlive(this) && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
