/*
 * Drives the schedule-message form by showing the state held in the activity-scoped
 * ScheduleMessageViewModel and writing the user's picks back into that ViewModel's LiveData.
 * Clicks open pickers, bottom sheets and external activities. Their results return through
 * fragment-result listeners registered in onCreate or through activity-result launchers, and most
 * handlers set a LiveData value and raise hasMadeChanges. Observers wired in setupViewModel then
 * redraw the views, while text watchers on the date, time and message fields recompute which
 * buttons show and whether Next is enabled. Dates and times are kept as epoch millis and read
 * through calendars and SimpleDateFormat instances switched to the selected timezone abbreviation.
 */
package com.solmero.schedule.view

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import coil.Coil
import coil.request.ImageRequest

import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.camera.SecureCamera
import com.solmero.camera.util.SecureCameraException
import com.solmero.conversation.attachment_open.activity.MediaViewActivity
import com.solmero.conversation.attachment_open.logic.MediaInfo
import com.solmero.conversation.attachment_send.holder.VideoAttachment
import com.solmero.databinding.FragmentScheduleMessageBinding
import com.solmero.document_scanner.views.DocScannerActivityContract
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.schedule.viewmodel.ScheduleMessageViewModel
import com.solmero.search.view.SingleSearchActivity
import com.solmero.settings.activities.ProfileSettingsActivity
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.ScheduleMessage
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.schedule.Template
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.FileUtils
import com.solmero.utils.ScheduleMessageUtils
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.TTSnackbarUtil
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtilsForPermissions
import com.solmero.utils.TimezoneUtils
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.selectiondialog.DialogItem
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.voip.BottomSheetSelectFragment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.joda.time.DateTime
import org.joda.time.Months

import timber.log.Timber

class ScheduleMessageFragment : Fragment() {

    /**
     * Assigned in onCreateView; any method touching views before then would throw.
     */
    private lateinit var binding: FragmentScheduleMessageBinding
    /**
     * Scoped to the host activity, so the form state outlives this fragment's view and is shared
     * with other fragments of that activity that use activityViewModels.
     */
    private val viewModel by activityViewModels<ScheduleMessageViewModel>()

    /**
     * Request keys and bundle keys shared with the bottom sheets this fragment opens; a sheet must
     * post its result under the same key for the matching listener in
     * registerFragmentResultListeners to fire.
     */
    companion object {
        const val DELIVERY_METHOD = "delivery.method"
        const val SELECT_DELIVERY_METHOD_KEY = "select.delivery.method"
        const val SELECT_CAMERA_OPTION_REQUEST_KEY = "select.camera.option"
        const val SELECT_ATTACH_OPTION_REQUEST_KEY = "select.attach.option"
        const val SELECT_TIMEZONE_KEY = "select.timezone"
        const val IS_DAYLIGHT_SAVINGS = "is.daylight.savings"
        const val TIMEZONE = "timezone"
        const val SELECT_TEMPLATE_REQUEST_KEY = "select.template"
        const val TEMPLATE_ID = "template.id"
    }

    /**
     * Parallel lists rebuilt by updateRepeatOptions: index i of repeatOptions is the label for
     * enumList[i], and showRepeatOptions relies on that pairing. Both are lateinit, so they must
     * be filled by a start-date change before the repeat dialog opens.
     */
    private lateinit var repeatOptions: ArrayList<String>
    private lateinit var enumList: ArrayList<ScheduleMessage.Repeating?>
    /**
     * Holds the most recent camera, picked or edited image URI before it is handed to
     * processCameraAttachment; hideImageAttachment clears it.
     */
    private var cameraUri: Uri? = null
    /**
     * These formats are shared and have their timeZone changed in place by applyTimezoneToFormat,
     * so each keeps the zone from its last call.
     */
    private val dateFormat = SimpleDateFormat("EEE, MMM dd, yyyy")
    private val timeFormat = SimpleDateFormat("h:mm aa")
    private val shortDateFormat = SimpleDateFormat("MM/dd/yy")

    /**
     * The media viewer returns an edited image through the same handler as a camera capture, so
     * the edit replaces the attachment.
     */
    private val mediaViewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraResult(it)
    }

    private val recipientSearchLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onRecipientSearchResult(it)
        }

    private val fileAttachmentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onFileResult(it)
        }

    /**
     * Still-photo captures from SecureCamera come back here; video captures use
     * videoCameraLauncher below.
     */
    private val stillCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onCameraActivityResult(it)
    }

    private val imagePickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onImagePickResult(it)
    }

    private val videoCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onVideoResult(it)
    }

    /**
     * Single-permission result for the photo path of the attach sheet; a grant opens the image
     * picker.
     */
    private val imagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onImagePermissionResult(it)
    }

    /**
     * Single-permission result for the file path of the attach sheet; a grant opens the document
     * picker.
     */
    private val filePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onStoragePermissionResult(it)
        }

    // 20 MB scan size limit
    private val scanLauncher = registerForActivityResult(
        DocScannerActivityContract(Message.MAX_FILE_SIZE_BYTES)
    ) {
        onScanResult(it)
    }

    /**
     * Feeds the scan path (attach option 3): granting all permissions launches the document
     * scanner.
     */
    private val cameraPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPhotoPermissionsResult(it)
        }

    /**
     * Feeds the camera path (attach option 1): granting every permission shows the photo/video
     * choice sheet.
     */
    private val mediaPermissionsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onCameraPermissionsResult(it)
        }

    /**
     * Earliest instant accepted for a schedule: the value from getTimezoneCalendar() plus 14
     * minutes. It is read again on each use, so it moves forward while the form stays open.
     */
    private val minimumScheduleTime: Long
        get() = viewModel.getTimezoneCalendar().timeInMillis + TimeUnit.MINUTES.toMillis(14)

    /**
     * Listeners are tied to the fragment's own lifecycle, so they are set up once per instance
     * rather than on each view inflation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFragmentResultListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated fresh on each view creation; the navigation icon is then tinted black.
        binding = FragmentScheduleMessageBinding.inflate(inflater, container, false)
        TTDrawableUtils.setColor(
            binding.toolbar.navigationIcon,
            ContextCompat.getColor(requireContext(), com.solmero.utils.ui.R.color.black)
        )
        binding.toolbar.setNavigationOnClickListener {
            //Prompt user before they finish with unsaved changes
            onBackPressed()
        }
        // The delivery picker is enabled by the AAR flag here; EDIT then forces it off, and
        // updateSendSettings re-decides it when the flag is off.
        binding.selectDeliveryMethod.isEnabled =
            with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv().get(BooleanFeature.AAR) }
        // The mode chooses which header parts show: EDIT shows a status badge and the recipient
        // overlay, RESCHEDULE only the overlay, and any other mode shows the "or / send now"
        // choice.
        when (viewModel.state) {
            // The badge is always built from the queued status, whatever the message's real status
            // is.
            ScheduleMessageActivity.State.EDIT -> {
                val item =
                    ScheduleMessageUtils.getMessageStatus(ScheduleMessage.Status.queued)
                val color = ContextCompat.getColor(requireContext(), item.color)
                binding.selectDeliveryMethod.isEnabled = false
                binding.messageStatus.setText(item.text)
                TTDrawableUtils.setColor(binding.messageStatus.background, color)
                setStatusVisible(true)
                binding.recipientOverlay.isVisible = true
                setSendNowVisible(false)
            }
            ScheduleMessageActivity.State.RESCHEDULE -> {
                setStatusVisible(false)
                binding.recipientOverlay.isVisible = true
                setSendNowVisible(false)
            }
            else -> {
                setStatusVisible(false)
                binding.recipientOverlay.isVisible = false
                setSendNowVisible(true)
            }
        }
        // Click listeners and text watchers are attached before the observers, so values pushed
        // once the view lifecycle starts also run the watchers.
        setupClickListeners()
        addTextWatchers()
        setupViewModel()
        return binding.root // return the root view of the binding
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and re-added on the next onCreateView.
     */
    private fun setupViewModel() {
        viewModel.closeWithError.observe(viewLifecycleOwner) { onFetchError(it) }
        viewModel.selectDeliveryMethod.observe(viewLifecycleOwner) { applyDeliveryMethod(it) }
        viewModel.selectedEntry.observe(viewLifecycleOwner) { onRecipientChanged(it) }
        viewModel.template.observe(viewLifecycleOwner) { showTemplate(it) }
        viewModel.attachment.observe(viewLifecycleOwner) { onAttachmentChanged(it) }
        viewModel.selectedStartDay.observe(viewLifecycleOwner) { onStartDateChanged(it) }
        viewModel.selectedTime.observe(viewLifecycleOwner) { onTimeChanged(it) }
        viewModel.timezone.observe(viewLifecycleOwner) { onTimezoneChanged(it) }
        viewModel.selectSendNow.observe(viewLifecycleOwner) { onSendNowChanged(it) }
        viewModel.checkedRepeatOption.observe(viewLifecycleOwner) { onRepeatChanged(it) }
        viewModel.errorSnackBar.observe(viewLifecycleOwner) { onErrorSnackbar(it) }
        viewModel.disableCheckedRepeatOption.observe(viewLifecycleOwner) { onRepeatDisabledChanged(it) }
        viewModel.selectedEndDay.observe(viewLifecycleOwner) { onEndDayChanged(it) }
        viewModel.messageBody.observe(viewLifecycleOwner) { onMessageBodyChanged(it) }
        viewModel.hasMadeChanges.observe(viewLifecycleOwner) { onHasMadeChangesChanged(it) }
        viewModel.messageFetchProgress.observe(viewLifecycleOwner) { onFetchProgressChanged(it) }
        viewModel.progress.observe(viewLifecycleOwner) { onSaveProgressChanged(it) }
    }

    /**
     * Prompts only in EDIT mode with changes made and some field filled; && binds tighter than ||,
     * so the date counts only when both date and time text are present. Every other case finishes
     * the activity at once.
     */
    private fun onBackPressed() {
        val hasUnsavedChanges = viewModel.hasMadeChanges.value == true &&
                viewModel.state == ScheduleMessageActivity.State.EDIT &&
                (binding.recipientPill.isVisible ||
                        binding.selectStartDate.text.isNotEmpty() && binding.selectTime.text.isNotEmpty() ||
                        binding.sendNow.text.isNotEmpty() ||
                        binding.enterMessage.text.isNotEmpty())
        // Continue finishes the host activity, discarding the edits; Cancel just closes the
        // dialog.
        if (hasUnsavedChanges) {
            TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.leave_page))
                .setMessage(getString(R.string.cancel_edit_dialog_message))
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
                .setPositiveButton(R.string.button_continue) { _, _ -> requireActivity().finish() }
                .show()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Each click only opens a picker or flips ViewModel state; the results flow back through
     * listeners and observers.
     */
    private fun setupClickListeners() = with(binding) {
        selectDeliveryMethod.setOnClickListener { showDeliveryBottomSheet() }
        selectRecipient.setOnClickListener { openRecipientSearch() }
        selectStartDate.setOnClickListener { showStartDatePicker() }
        selectEndDate.setOnClickListener { showEndDatePicker() }
        selectTime.setOnClickListener { showTimePicker() }
        sendNow.setOnClickListener { onSendNowSelected() }
        timezone.setOnClickListener { showTimezonePicker() }
        repeatButton.setOnClickListener { showRepeatOptions() }
        // Passing nulls opens the template sheet without a preselected template.
        insertTemplate.setOnClickListener { showTemplateSheet(null, null) }
        attachment.setOnClickListener { showAttachOptions() }

        next.setOnClickListener { openReviewScreen() }
        // Clears date, time, end day, repeat and send-now choices, and resets the timezone to the
        // ViewModel's region.
        deleteSchedule.setOnClickListener {
            resetScheduleSelections()
        }
    }

    /**
     * Date and time watchers rerun updateButtonVisibility whenever observers rewrite those fields,
     * including when they are cleared to null.
     */
    private fun addTextWatchers() {
        binding.selectStartDate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonVisibility()
            }
        })

        binding.selectTime.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonVisibility()
            }
        })

        binding.enterMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateCharacterCount(s)
                // Writes back only when the text differs, which stops a loop with
                // onMessageBodyChanged; that observer likewise calls setText only on a difference.
                if (viewModel.messageBody.value != s.toString()) {
                    viewModel.messageBody.value = s.toString()
                    viewModel.hasMadeChanges.value = true
                }
            }

        })
    }

    /**
     * Attach and camera sheets are shown on childFragmentManager, while the delivery, template and
     * timezone sheets use parentFragmentManager, so each listener sits on the manager its sheet
     * was shown with.
     */
    private fun registerFragmentResultListeners() {
        with(childFragmentManager) {
            setFragmentResultListener(SELECT_ATTACH_OPTION_REQUEST_KEY, this@ScheduleMessageFragment) { _, result ->
                // Ids match the items built in buildAttachOptionsArgs
                when (result.getParcelable<DialogItem>("selection_item")?.id) {
                    // The ids come from buildAttachOptionsArgs: 0 photo, 1 camera, 2 file, 3 scan.
                    // Each asks for permissions first, and its grant handler starts the picker or
                    // camera.
                    0 -> requestStoragePermission()
                    2 -> requestFilePermission()
                    1 -> requestMediaPermissions()
                    3 -> requestCameraPermissions()
                    else -> Timber.e("Unknown selection item: %s", result.getParcelable<DialogItem>("selection_item")?.id)

                }
            }
            // Camera option 0 starts a still capture and 1 a video capture.
            setFragmentResultListener(SELECT_CAMERA_OPTION_REQUEST_KEY, this@ScheduleMessageFragment) { _, bundle ->
                when (bundle.getParcelable<DialogItem>("selection_item")?.id) {
                    1 -> launchCamera(false)
                    0 -> launchCamera(true)
                    else -> Timber.e("Unknown selection item: %s", bundle.getParcelable<DialogItem>("selection_item")?.id)
                }
            }
        }

        with(parentFragmentManager) {
            // Choosing the method that isSmsDelivery matches wipes the recipient, schedule and
            // draft before the new method is stored.
            setFragmentResultListener(SELECT_DELIVERY_METHOD_KEY, this@ScheduleMessageFragment) { _, result ->
                val delivery = result.getInt(DELIVERY_METHOD)
                if (isSmsDelivery(delivery)) {
                    resetForm()
                }
                viewModel.selectDeliveryMethod.value = delivery
                viewModel.hasMadeChanges.value = true
            }

            // The template is loaded through the ViewModel; its observer then calls showTemplate.
            // A missing TEMPLATE_ID throws.
            setFragmentResultListener(SELECT_TEMPLATE_REQUEST_KEY, this@ScheduleMessageFragment) { _, result ->
                val templateId = result.getString(TEMPLATE_ID)!!
                viewModel.fetchTemplate(templateId, true)
            }

            // A missing TIMEZONE value throws; the abbreviation goes through applyTimezone so the
            // chosen clock time carries over to the new zone.
            setFragmentResultListener(SELECT_TIMEZONE_KEY, this@ScheduleMessageFragment) { _, result ->
                val timezone = result.getString(TIMEZONE)!!
                applyTimezone(timezone)
                viewModel.hasMadeChanges.value = true
            }
        }
    }

    /**
     * Photo (0) and file (2) are offered only when the organization for orgId is found and has not
     * disabled them; camera (1) and scan (3) are always added.
     */
    private fun buildAttachOptionsArgs(): Bundle {
        val items = mutableListOf<DialogItem>()
        val organization = TT.getInstance().organizationManager.organizations[viewModel.orgId]
        if (organization != null) {
            if (!organization.isPatientGalleryAttachmentsDisabled) {
                items.add(DialogItem(0, getString(R.string.add_photo), R.drawable.ic_photo_round_outline))
            }
            if (!organization.isPatientFileAttachmentsDisabled) {
                items.add(DialogItem(2, getString(R.string.add_file), R.drawable.ic_file_outline))
            }
        }
        items.add(DialogItem(1, getString(R.string.camera), R.drawable.ic_camera_outline))
        items.add(DialogItem(3, getString(R.string.scan), R.drawable.ic_document_scanner))
        return BottomSheetSelectFragment.getArguments(items, fragmentRequestKey =  SELECT_ATTACH_OPTION_REQUEST_KEY)
    }

    /**
     * The keyboard is hidden first so the sheet is not covered. Id and repository are passed only
     * as a pair, and the sheet is told whether SMS delivery is active.
     */
    private fun showTemplateSheet(templateId: String?, repository: String?) = with(binding) {
        TTViewUtils.hideKeyboard(enterMessage)
        val fragment = TemplateBottomSheetFragment()
        val args = Bundle()
        if (templateId != null && repository != null) {
            args.putString(TEMPLATE_ID, templateId)
            args.putString("repository", repository)
        }
        // selectDeliveryMethod must already hold a value, or the !! throws.
        args.putBoolean("is_sms", isSmsDelivery(viewModel.selectDeliveryMethod.value!!))
        args.putString("organization_id", viewModel.orgId)
        fragment.arguments = args
        fragment.show(parentFragmentManager, "TemplateBottomSheetFragment")
    }

    /**
     * The picker accepts any MIME type but only openable content.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        try {
            fileAttachmentLauncher.launch(intent)
            // Runs only after launch succeeds; if no activity can handle the intent, the catch
            // shows an error snackbar instead.
            PinSecurity.setIsComingFromExternalActivity(true)
        } catch (e: Exception) {
            SolmeRoApplication.logException(e)
            val errorMessage = getString(R.string.file_attachment_activity_not_found)
            TTSnackbarUtil.makeErrorSnackbar(errorMessage, binding.root).show()
        }
    }

    /**
     * The checked item is the index of the current repeat value in enumList. indexOf gives -1 when
     * it is absent, and the dialog then checks nothing.
     */
    private fun showRepeatOptions() {
        TTAlertsUtil.getBlankAlertDialogBuilder(requireContext())
            .setSingleChoiceItems(
                repeatOptions.toTypedArray(),
                enumList.indexOf(viewModel.checkedRepeatOption.value)
            ) { dialog, which ->
                viewModel.checkedRepeatOption.value = enumList[which]
                // A new repeat option clears the end day, since the earliest valid end depends on
                // the option.
                viewModel.selectedEndDay.value = null
                viewModel.hasMadeChanges.value = true
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Builds the picker's start time from the chosen time-of-day and the chosen start day's YEAR
     * and DAY_OF_YEAR. If neither is set, it starts from getTimezoneCalendar().
     */
    private fun showTimePicker() {
        val timezoneCalendar = viewModel.getTimezoneCalendar()
        if (viewModel.selectedTime.value != null) {
            timezoneCalendar.timeInMillis = viewModel.selectedTime.value!!
        }
        if (viewModel.selectedStartDay.value != null) {
            val selectedStartDayCalendar = viewModel.getTimezoneCalendar()
            selectedStartDayCalendar.timeInMillis = viewModel.selectedStartDay.value!!
            timezoneCalendar.set(Calendar.YEAR, selectedStartDayCalendar.get(Calendar.YEAR))
            timezoneCalendar.set(Calendar.DAY_OF_YEAR, selectedStartDayCalendar.get(Calendar.DAY_OF_YEAR))
        }
        // Only when nothing was picked yet and the value falls today is the default pushed 15
        // minutes ahead, one minute past the 14-minute margin in minimumScheduleTime.
        if (DateUtils.isToday(timezoneCalendar.timeInMillis) && viewModel.selectedTime.value == null) {
            timezoneCalendar.timeInMillis += TimeUnit.MINUTES.toMillis(15)
        }
        // false selects the 12-hour layout of the time picker.
        TimePickerDialog(
            requireContext(),
            { _, hour, minute -> onTimePicked(timezoneCalendar, hour, minute) },
            timezoneCalendar.get(Calendar.HOUR_OF_DAY),
            timezoneCalendar.get(Calendar.MINUTE),
            false
        ).show()
    }

    /**
     * Receives the calendar built in showTimePicker, so the stored millis carry that calendar's
     * date along with the picked hour and minute.
     */
    private fun onTimePicked(timeCalendar: Calendar, hour: Int, minute: Int) {
        timeCalendar[Calendar.HOUR_OF_DAY] = hour
        timeCalendar[Calendar.MINUTE] = minute
        // A past time is rejected only when a start date is shown; with no date yet the value is
        // kept, and onStartDateChanged later runs validateStartTime.
        if (isTimeInPast(timeCalendar.timeInMillis)) {
            //If the user selected a start date earlier today, do not allow them to put a passed time.
            if (binding.selectStartDate.text.isNotEmpty()) {
                // The snackbar reports the earliest allowed time, formatted in the selected zone
                // through timeFormat.
                viewModel.selectedTime.value = null
                val error = getString(
                    R.string.please_select_time_past,
                    timeFormat.format(minimumScheduleTime)
                )
                TTSnackbarUtil.makeErrorSnackbar(error, binding.root).show()
            } else {
                viewModel.selectedTime.value = timeCalendar.timeInMillis
            }
        } else {
            viewModel.selectedTime.value = timeCalendar.timeInMillis
        }
        viewModel.hasMadeChanges.value = true
    }

    /**
     * Opens on the saved start day, or on getTimezoneCalendar() if none. An existing time's HOUR
     * and MINUTE are copied in so the stored start keeps that clock time.
     */
    private fun showStartDatePicker() {
        val startDateCalendar = viewModel.getTimezoneCalendar()
        if (viewModel.selectedStartDay.value != null) {
            startDateCalendar.timeInMillis = viewModel.selectedStartDay.value!!
        }
        if (viewModel.selectedTime.value != null) {
            val selectedTimeCalendar = viewModel.getTimezoneCalendar()
            selectedTimeCalendar.timeInMillis = viewModel.selectedTime.value!!
            startDateCalendar.set(Calendar.HOUR, selectedTimeCalendar.get(Calendar.HOUR))
            startDateCalendar.set(Calendar.MINUTE, selectedTimeCalendar.get(Calendar.MINUTE))
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                onStartDatePicked(startDateCalendar, year, monthOfYear, dayOfMonth)
            },
            startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH),
            startDateCalendar.get(Calendar.DAY_OF_MONTH)
        )
        val todayMidnight = viewModel.getTimezoneCalendar().timeInMillis
        // The lower bound is set 1000 ms before the getTimezoneCalendar() value, so the day that
        // value falls on stays selectable.
        datePickerDialog.datePicker.minDate = todayMidnight - 1000
        val limitDate = viewModel.getTimezoneCalendar()
        // The upper bound is six months after the getTimezoneCalendar() value; updateRepeatOptions
        // uses the same horizon.
        limitDate.add(Calendar.MONTH, 6)
        datePickerDialog.datePicker.maxDate = limitDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Changing the start day also clears the chosen time, end day and send-now, and restores the
     * repeat default, through resetRepeatAndEndDay.
     */
    private fun onStartDatePicked(startDateCalendar: Calendar, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        startDateCalendar.set(Calendar.YEAR, year)
        startDateCalendar.set(Calendar.MONTH, monthOfYear)
        startDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        viewModel.selectedStartDay.value = startDateCalendar.timeInMillis
        resetRepeatAndEndDay()
        viewModel.hasMadeChanges.value = true
    }

    /**
     * Opens on the saved end day or on getTimezoneCalendar(); its callback checks the pick against
     * the repeat option's minimum span.
     */
    private fun showEndDatePicker() {
        val endDateCalendar = viewModel.getTimezoneCalendar()
        if (viewModel.selectedEndDay.value != null) {
            endDateCalendar.timeInMillis = viewModel.selectedEndDay.value!!
        }
        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, year, monthOfYear, dayOfMonth ->
                onEndDatePicked(endDateCalendar, year, monthOfYear, dayOfMonth)
            },
            endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH),
            endDateCalendar.get(Calendar.DAY_OF_MONTH)
        )
        // Needs a start day: the end-date field shows only after a repeat is chosen with a start
        // date set, and a null value here would throw.
        datePickerDialog.datePicker.minDate = viewModel.selectedStartDay.value!!
        val limitDate = viewModel.getTimezoneCalendar()
        limitDate.add(Calendar.MONTH, 6)
        // HOUR and MINUTE are zeroed on the six-month limit before it becomes the picker's
        // maximum.
        limitDate.set(Calendar.HOUR, 0)
        limitDate.set(Calendar.MINUTE, 0)
        datePickerDialog.datePicker.maxDate = limitDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * A date shorter than the repeat allows is cleared, and the snackbar names the earliest end
     * checkRepeatEndDate allows.
     */
    private fun onEndDatePicked(endDateCalendar: Calendar, year: Int, month: Int, day: Int) {
        endDateCalendar.set(Calendar.YEAR, year)
        endDateCalendar.set(Calendar.MONTH, month)
        endDateCalendar.set(Calendar.DAY_OF_MONTH, day)
        // For day-based repeats the check also rewrites endDateCalendar's hour and minute to the
        // start's through daysBetween, so the stored value carries the start's clock time.
        val endDateResult = checkRepeatEndDate(endDateCalendar)
        if (endDateResult.first) {
            viewModel.selectedEndDay.value = endDateCalendar.timeInMillis
        } else {
            viewModel.selectedEndDay.value = null
            val error = getString(R.string.please_select_date_starting_on, endDateResult.second)
            TTSnackbarUtil.makeErrorSnackbar(error, binding.root).show()
        }
        viewModel.hasMadeChanges.value = true
    }

    /**
     * The sheet gets the current abbreviation if any, plus the daylight-saving flag, and answers
     * under SELECT_TIMEZONE_KEY.
     */
    private fun showTimezonePicker() {
        TTViewUtils.hideKeyboard(binding.enterMessage)
        val fragment = TimezoneBottomSheetFragment()
        val args = Bundle()
        if (viewModel.timezone.value != null) {
            args.putString(TIMEZONE, viewModel.timezone.value!!)
        }
        args.putBoolean(IS_DAYLIGHT_SAVINGS, viewModel.isDaylightSavings())
        fragment.arguments = args
        fragment.show(parentFragmentManager, "TimezoneBottomSheetFragment")
    }

    /**
     * Null clears the field and its ISO form. Otherwise the order matters: the end day is checked
     * against the new start first, then a past time is dropped and repeat options are rebuilt, and
     * only then is the field text written.
     */
    private fun onStartDateChanged(startMidnight: Long?) = with(binding) {
        if (startMidnight == null) {
            viewModel.isoStartDate = null
            selectStartDate.setText(null)
        } else {
            // Runs before updateRepeatOptions, which may clear the end day anyway when the span is
            // too short.
            clearInvalidEndDay()
            // Compares the start-day value itself, not the time-of-day, against
            // minimumScheduleTime.
            validateStartTime(startMidnight)
            updateRepeatOptions(startMidnight)
            val timezoneCalendar = viewModel.getTimezoneCalendar()
            applyTimezoneToFormat(dateFormat)
            selectStartDate.setText(dateFormat.format(startMidnight))
            timezoneCalendar.timeInMillis = startMidnight
            // The ISO date is produced from the same millis through a calendar in the ViewModel's
            // time zone.
            viewModel.isoStartDate = Util.formatIsoDate(timezoneCalendar.time, viewModel.timeZone)
        }
    }

    /**
     * Null clears the field and isoTime; otherwise the text uses the selected zone via timeFormat.
     */
    private fun onTimeChanged(timeOfDay: Long?) = with(binding) {
        if (timeOfDay == null) {
            viewModel.isoTime = null
            selectTime.setText(null)
        } else {
            applyTimezoneToFormat(timeFormat)
            selectTime.setText(timeFormat.format(timeOfDay))
            viewModel.isoTime = Util.formatIsoTime(Date(timeOfDay), viewModel.timeZone)
        }
    }

    /**
     * The abbreviation "SGT" is shown as is and disables the field; any other value goes through
     * TimezoneUtils with the daylight-saving flag.
     */
    private fun onTimezoneChanged(timezone: String?) = with(binding) {
        if (timezone == null) {
            this.timezone.setText(null)
        } else {
            this.timezone.isEnabled = timezone != "SGT"
            this.timezone.setText(
                if (timezone == "SGT") timezone
                else TimezoneUtils.getAbbreviation(timezone, viewModel.isDaylightSavings())
            )
        }
    }

    /**
     * True hides the date, time and "or" controls and shows the reset control. False only blanks
     * the text, and updateButtonVisibility restores the rest.
     */
    private fun onSendNowChanged(isSendNow: Boolean?) = with(binding) {
        if (isSendNow == true) {
            sendNow.text = getString(R.string.send_now)
            selectStartDate.isGone = true
            selectTime.isGone = true
            or.isGone = true
            deleteSchedule.isVisible = true
        } else {
            sendNow.text = null
        }
    }

    /**
     * Shows "does not repeat" and hides the end date whenever no repeat is set or the start date
     * is blank, so a repeat value without a date stays hidden.
     */
    private fun onRepeatChanged(repeat: ScheduleMessage.Repeating?) = with(binding) {
        if (repeat == null || selectStartDate.text.isEmpty()) {
            repeatButton.text = getString(R.string.does_not_repeat)
            selectEndDate.isGone = true
        } else {
            repeatButton.text = getString(ScheduleMessageUtils.getMessageRepeatingText(repeat))
            selectEndDate.isVisible = true
        }
    }

    /**
     * Only SMS delivery shows a counter, drawn as "length/280" through join_fraction, in red once
     * the text passes 280 characters.
     */
    private fun updateCharacterCount(editable: Editable?) {
        if (isSmsDelivery(viewModel.selectDeliveryMethod.value!!)) {
            binding.characterCount.text = getString(
                com.solmero.utils.ui.R.string.join_fraction,
                editable?.length,
                280
            )
            binding.characterCount.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (exceedsCharacterLimit(editable)) {
                        R.color.red_over_character_count
                    } else {
                        R.color.button_confirm
                    }
                )
            )
        }
    }

    /**
     * Measures from the start day to six months after getTimezoneCalendar(), then offers each
     * repeat that fits more than one period. Example: 181 days and 6 months offers all four; 10
     * days offers only daily.
     */
    private fun updateRepeatOptions(selectedStartDay: Long) {
        val startDateCalendar = viewModel.getTimezoneCalendar()
        startDateCalendar.timeInMillis = selectedStartDay
        // HOUR is the 12-hour field, so AM/PM stays as it was.
        startDateCalendar.set(Calendar.HOUR, 0)
        startDateCalendar.set(Calendar.MINUTE, 0)

        // Six months ahead matches the maxDate used by both date pickers.
        val endDateCalendar = viewModel.getTimezoneCalendar()
        endDateCalendar.add(Calendar.MONTH, 6)
        endDateCalendar.set(Calendar.HOUR, 0)
        endDateCalendar.set(Calendar.MINUTE, 0)
        val daysBetween = daysBetween(startDateCalendar, endDateCalendar)

        // At 2 days the button is enabled but daily needs more than 2, so CREATE offers only "does
        // not repeat". Below 2, or when repeats are disabled, any chosen repeat and end day are
        // cleared.
        if (daysBetween >= 2 && viewModel.disableCheckedRepeatOption.value != true) {
            binding.repeatButton.isEnabled = true
        } else {
            binding.repeatButton.isEnabled = false
            viewModel.checkedRepeatOption.value = null
            viewModel.selectedEndDay.value = null
        }
        // The lists are replaced, not appended to, so options from an earlier start date never
        // linger.
        repeatOptions = ArrayList()
        enumList = ArrayList()
        // CREATE always offers "does not repeat" first; RESCHEDULE only when repeats are disabled;
        // EDIT never, so an edited repeating message must stay repeating.
        when (viewModel.state) {
            ScheduleMessageActivity.State.RESCHEDULE ->
                if (viewModel.disableCheckedRepeatOption.value == true) {
                    repeatOptions.add(getString(R.string.does_not_repeat))
                    enumList.add(null)
                }
            ScheduleMessageActivity.State.CREATE -> {
                repeatOptions.add(getString(R.string.does_not_repeat))
                enumList.add(null)
            }
            else -> {}
        }
        // Each threshold is strict: weekly needs more than 14 days and biweekly more than 28.
        if (daysBetween > 2) {
            repeatOptions.add(getString(R.string.daily))
            enumList.add(ScheduleMessage.Repeating.daily)
        }
        if (daysBetween > 14) {
            repeatOptions.add(getString(R.string.weekly))
            enumList.add(ScheduleMessage.Repeating.weekly)
        }
        if (daysBetween > 28) {
            repeatOptions.add(getString(R.string.biweekly))
            enumList.add(ScheduleMessage.Repeating.biweekly)
        }
        // Both calendars have already been changed by daysBetween, which does not matter here
        // because monthsBetween looks only at year, month and day.
        val monthsBetween = monthsBetween(startDateCalendar, endDateCalendar)
        if (monthsBetween > 2) {
            repeatOptions.add(getString(R.string.monthly))
            enumList.add(ScheduleMessage.Repeating.monthly)
        }
    }

    /**
     * In EDIT and RESCHEDULE the pill is set up without its removable mode and uses
     * onRecipientPillClick; other modes are removable and use onRecipientPillRemoveClick.
     */
    private fun showRecipientPill(entry: RosterEntry) = with(binding) {
        selectRecipient.isGone = true
        recipientPill.isVisible = true
        when (viewModel.state) {
            ScheduleMessageActivity.State.EDIT, ScheduleMessageActivity.State.RESCHEDULE -> {
                recipientPill.setup(entry, false) { onRecipientPillClick() }
            }
            else -> {
                recipientPill.setup(entry, true) { onRecipientPillRemoveClick() }
            }
        }
    }

    private fun showRecipientSelection() = with(binding) {
        selectRecipient.isVisible = true
        recipientPill.isGone = true
    }

    /**
     * The sheet goes on childFragmentManager so its result reaches the
     * SELECT_ATTACH_OPTION_REQUEST_KEY listener registered there.
     */
    private fun showAttachOptions() {
        val sheet = BottomSheetSelectFragment()
        sheet.arguments = buildAttachOptionsArgs()
        sheet.show(childFragmentManager, "BottomSheetSelectionDialog")
    }

    /**
     * The "or" label and send-now button always show or hide together.
     */
    private fun setSendNowVisible(isVisible: Boolean) = with(binding) {
        or.isVisible = isVisible
        sendNow.isVisible = isVisible
    }

    /**
     * Any fetch error shows a toast and finishes the whole activity.
     */
    private fun onFetchError(it: Throwable) {
        Toast.makeText(requireContext(), getString(R.string.scheduled_message_fetch_error), Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    /**
     * The extra keeps its key "hasMadesChanges" and is true for any change or in EDIT mode.
     * isBroadcastList reports whether the recipient is a DistList.
     */
    private fun showDeliveryBottomSheet() {
        TTViewUtils.hideKeyboard(binding.enterMessage)
        val fragment = SelectDeliveryBottomSheetFragment()
        val args = Bundle()
        args.putString("organization_id", viewModel.orgId)
        args.putBoolean("hasMadesChanges", viewModel.hasMadeChanges.value == true || viewModel.state == ScheduleMessageActivity.State.EDIT)
        args.putBoolean("isBroadcastList", viewModel.selectedEntry.value is DistList)
        fragment.arguments = args
        fragment.show(parentFragmentManager, "SelectDeliveryBottomSheetFragment")
    }
    /**
     * Drives the file path; a denial leads to onStoragePermissionResult's dialog.
     */
    private fun requestFilePermission() {
        filePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Same three permissions as requestMediaPermissions but another launcher, so a grant leads to
     * the scanner instead of the camera sheet.
     */
    private fun requestCameraPermissions() {
        cameraPermissionsLauncher.launch(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun requestStoragePermission() {
        imagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Its launcher's handler shows the photo/video camera sheet once every permission is granted.
     */
    private fun requestMediaPermissions() {
        mediaPermissionsLauncher.launch(
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Tapping the preview opens an mp4 in an external viewer and any other type in the in-app
     * media viewer. The remove button clears the attachment and marks it changed.
     */
    private fun showAttachedImage(uri: Uri?) = with(binding) {
        image.isVisible = true
        image.setOnClickListener {
            val file = viewModel.attachment.value!!
            val fileUri = file.toUri()
            val mimeType = FileUtils.getMimeType(fileUri)
            // The MIME type is read from the current attachment at tap time, not from the uri
            // passed in.
            if (mimeType == "video/mp4") {
                openAttachedFile()
            } else {
                openMediaViewer(mimeType)
            }
        }
        removeImage.isVisible = true
        removeImage.setOnClickListener {
            viewModel.attachmentChanged = true
            viewModel.attachment.value = null
            viewModel.hasMadeChanges.value = true
        }

        // Coil loads the preview from the URI asynchronously into the image view.
        Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).data(uri).target(image).build())
    }

    /**
     * Also clears cameraUri so a later still-camera result without a status extra does not reuse
     * an old URI.
     */
    private fun hideImageAttachment() = with(binding) {
        cameraUri = null
        image.setImageResource(android.R.color.transparent)
        removeImage.isVisible = false
        image.isVisible = false
    }

    private fun hideFileAttachment() = with(binding) {
        file.isVisible = false
        filename.text = null
    }

    /**
     * The row shows the given name; tapping opens the file externally, and removal marks the
     * attachment changed like the image path.
     */
    private fun showFileAttachment(filename: String?) = with(binding) {
        file.isVisible = true
        file.setOnClickListener {
            openAttachedFile()
        }
        this.filename.text = filename
        removeFile.setOnClickListener {
            viewModel.attachmentChanged = true
            viewModel.attachment.value = null
            viewModel.hasMadeChanges.value = true
        }
    }

    /**
     * Does nothing when there is no attachment. The file is exposed through the app's FileProvider
     * authority so the viewer receives a content URI.
     */
    private fun openAttachedFile() {
        val file = viewModel.attachment.value
        if (file != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            val fileUri = FileProvider.getUriForFile(
                requireContext(), "com.solmero.fileprovider", file
            )
            val uri = file.toUri()
            val mimeType = FileUtils.getMimeType(uri)
            intent.setDataAndTypeAndNormalize(fileUri, mimeType)
            // Without this grant the external viewer could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e, "File viewer not found")
                SolmeRoApplication.logException(e)
                val errorMessage = getString(R.string.file_viewer_not_found)
                TTSnackbarUtil.makeErrorSnackbar(errorMessage, binding.root).show()
            }
        }
    }

    /**
     * The media viewer gets the file path and edit mode on; its result comes back through
     * mediaViewLauncher to onCameraResult.
     */
    private fun openMediaViewer(mimeType: String) {
        val file = viewModel.attachment.value
        if (file != null) {
            val mediaInfo = MediaInfo()
            mediaInfo.mediaType = mimeType
            mediaInfo.extraUri = file.toUri().path
            mediaInfo.imageEditMode = true
            val intent = Intent(context, MediaViewActivity::class.java)
            intent.putExtra("bundle_data", mediaInfo)
            mediaViewLauncher.launch(intent)
        }
    }

    private fun setStatusVisible(visible: Boolean) = with(binding) {
        statusIcon.isVisible = visible
        messageStatus.isVisible = visible
    }

    /**
     * && binds tighter than ||, so the date, time, zone and repeat-end group is an alternative to
     * send-now. Also needed: changes made, a recipient pill showing, a message, and for SMS at
     * most 280 characters.
     */
    private fun updateNextButtonEnabled() {
        binding.next.isEnabled = viewModel.hasMadeChanges.value == true
                && binding.recipientPill.isVisible
                && (binding.selectStartDate.text.isNotEmpty()
                && binding.selectTime.text.isNotEmpty()
                && binding.timezone.text.isNotEmpty()
                && (isDoesNotRepeatSelected() || binding.selectEndDate.text.isNotEmpty())
                || binding.sendNow.text.isNotEmpty())
                && binding.enterMessage.text.isNotEmpty()
                && viewModel.hasMadeChanges.value == true
                && (!isSmsDelivery(viewModel.selectDeliveryMethod.value!!)
                || !exceedsCharacterLimit(binding.enterMessage.text))
    }

    /**
     * Opens single-recipient search in schedule mode, limited to the current organization.
     */
    private fun openRecipientSearch() {
        val context = requireContext()
        val intent = TTIntentUtils.getSelectSingleRecipientIntent(
            context,
            SingleSearchActivity.State.SCHEDULE,
            viewModel.orgId
        )
        recipientSearchLauncher.launch(intent)
    }

    /**
     * A canceled search changes nothing. An OK result without the "search.roster.entry" extra
     * throws on the !!.
     */
    private fun onRecipientSearchResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.selectedEntry.value = result.data?.getParcelableExtra<RosterEntry>("search.roster.entry")!!
            viewModel.hasMadeChanges.value = true
        }
    }

    /**
     * Only an OK result carrying "new_file" counts; its string is parsed as a URI, saved in
     * cameraUri and processed.
     */
    private fun onCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data!!.hasExtra("new_file")) {
            val uri = Uri.parse(result.data!!.getStringExtra("new_file"))
            cameraUri = uri
            cameraUri?.let { viewModel.processCameraAttachment(it) }
        }
    }

    /**
     * The URI may be null when the result has no data; the ViewModel receives it as is.
     */
    private fun onFileResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.processFileAttachment(result.data?.data)
        }
    }

    /**
     * Any denied permission shows a retry dialog, except below API 23, where it returns silently;
     * choosing allow asks again.
     */
    private fun onCameraPermissionsResult(permissions: Map<String, Boolean?>) {
        if (!permissions.containsValue(false)) {
            showCameraOptions()
        } else {
            if (Build.VERSION.SDK_INT < 23) return
            TTAlertsUtil.getDialogWithTitleAndTwoActions(
                requireContext(), null,
                getString(R.string.head_up_permissions_message), getString(R.string.deny),
                null, getString(R.string.allow)
                ) { _, _ ->
                    onMediaPermissionDialogConfirmed()
                }.show()
        }
    }

    /**
     * Mirror of onCameraPermissionsResult for the scan path; when all are granted the scanner
     * starts with no input.
     */
    private fun onPhotoPermissionsResult(permissions: Map<String, Boolean>) {
        if (!TTUtilsForPermissions.allPermissionsGranted(permissions)) {
            if (Build.VERSION.SDK_INT < 23) return
            TTAlertsUtil.getDialogWithTitleAndTwoActions(
                requireContext(), null,
                getString(R.string.head_up_permissions_message), getString(R.string.deny),
                null, getString(R.string.allow)) { _, _->
                onCameraPermissionDialogConfirmed()
            }.show()
        } else {
            scanLauncher.launch(null)
        }
    }

    /**
     * On success the URI comes from the intent's data only when "mcam_status" is present;
     * otherwise an earlier cameraUri, if any, is processed.
     */
    private fun onCameraActivityResult(result: ActivityResult) {
        val data: Intent? = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("mcam_status")) {
                cameraUri = Uri.parse(data.dataString)
            }
            cameraUri?.let { viewModel.processCameraAttachment(it) }
        } else if (data != null && data.hasExtra("mcam_error")) {
            // A failed capture carrying "mcam_error" shows the camera error dialog; other failures
            // are ignored.
            showCameraError(data.getSerializableExtra("mcam_error") as SecureCameraException)
        }
    }

    /**
     * A canceled scan gives a null URI and is ignored; a scan result is treated like a camera
     * photo.
     */
    private fun onScanResult(uri: Uri?) {
        if (uri != null) {
            viewModel.processCameraAttachment(uri)
        }
    }

    /**
     * messageType 0 selects the pre-launch message and any other value the post-launch one. The
     * action opens profile settings for the organization.
     */
    private fun showCameraError(e: SecureCameraException) {
        val context = requireContext()
        TTAlertsUtil.getDialogWithTitleCancelAndOneAction(
            context, null,
            if (e.messageType == 0)
                getString(R.string.camera_pre_launch_error_message)
            else
                getString(R.string.camera_post_launch_error_message),
            getString(R.string.switch_camera)
        ) { _, _ ->
            onSwitchCameraClick()
        }.show()
    }

    /**
     * A grant opens the gallery picker; a denial shows a dialog whose confirm asks again.
     */
    private fun onImagePermissionResult(allowed: Boolean?) {
        if (allowed == true) {
            openImagePicker()
        } else {
            TTAlertsUtil.getPermissionDeniedDialog(
                requireContext(),
                null
            ) { _: DialogInterface?, _: Int -> onStoragePermissionDialogConfirmed() }.show()
        }
    }

    /**
     * Video results without data are ignored. The file is set only if isNotOverSizeLimit accepts
     * it, and unlike photos it skips processCameraAttachment.
     */
    private fun onVideoResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data == null) return

            val videoAttachment = VideoAttachment(result.data!!.data, result.data!!.type, true)
            val file = File(videoAttachment.mPath.path!!)

            if (viewModel.isNotOverSizeLimit(file)) {
                viewModel.attachment.value = file
            }
        }
    }

    /**
     * Same grant-or-retry pattern as onImagePermissionResult, for the file picker.
     */
    private fun onStoragePermissionResult(allowed: Boolean?) {
        if (allowed == true) {
            openFilePicker()
        } else {
            TTAlertsUtil.getPermissionDeniedDialog(
                requireContext(),
                null
            ) { _: DialogInterface?, _: Int -> onFilePermissionDialogConfirmed() }.show()
        }
    }

    /**
     * Limited to images from external media storage; the result is copied locally in
     * onImagePickResult.
     */
    private fun openImagePicker() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        photoPickerIntent.type = "image/*"
        imagePickLauncher.launch(photoPickerIntent)
    }

    /**
     * The options bundle carries SELECT_CAMERA_OPTION_REQUEST_KEY, and the sheet is shown on
     * childFragmentManager where that listener lives.
     */
    private fun showCameraOptions() {
        val fragment = BottomSheetSelectFragment()
        fragment.arguments = BottomSheetUtils.getCameraOptions(requireContext(), SELECT_CAMERA_OPTION_REQUEST_KEY)
        fragment.show(childFragmentManager, "BottomSheetSelectionDialog")
    }

    /**
     * Both modes save into tt_tmp_files under the app's files directory. Still shots return
     * through stillCameraLauncher and videos through videoCameraLauncher.
     */
    private fun launchCamera(isImageCapture : Boolean) {
        val camera = SecureCamera(this)
        val configuredCamera = if (isImageCapture) camera.stillShot() else camera
        configuredCamera
            .saveDir(
                "${requireActivity().filesDir}${File.separator}tt_tmp_files"
            )
            .start(if (isImageCapture) stillCameraLauncher else videoCameraLauncher )
    }

    /**
     * Copies the picked image into a local temp file named from the source's last path segment
     * plus "_temp.jpeg", so the attachment is a local file. On a failed copy the partial file is
     * deleted and an error snackbar is shown.
     */
    private fun onImagePickResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            cameraUri = result.data?.data
            val file = TTTempFileUtil.getTempDestinationFile(
                requireActivity(),
                "${cameraUri!!.lastPathSegment}_temp.jpeg"
            )
            val fileUri = Uri.fromFile(file)
            try {
                FileUtils.copyUriToUri(
                    cameraUri,
                    fileUri,
                    requireActivity().contentResolver
                )
            } catch (e: Exception) {
                file.delete()
                SolmeRoApplication.logException(e)
                TTSnackbarUtil.makeErrorSnackbar(getString(R.string.image_attachment_failed), binding.root).show()
                return
            }
            // The local copy's URI replaces the picked URI, so processing reads the temp file
            // instead of the external source.
            cameraUri = fileUri
            cameraUri?.let { viewModel.processCameraAttachment(it) }
        }
    }

    /**
     * These confirm handlers rerun the same permission request, so a user who chose allow gets the
     * system prompt again.
     */
    private fun onFilePermissionDialogConfirmed() {
        requestFilePermission()
    }

    private fun onStoragePermissionDialogConfirmed() {
        requestStoragePermission()
    }

    private fun onSwitchCameraClick() {
        val intent = Intent(requireContext(), ProfileSettingsActivity::class.java)
        intent.putExtra("org_id", viewModel.orgId)
        startActivity(intent)
    }

    private fun onCameraPermissionDialogConfirmed() {
        requestCameraPermissions()
    }

    private fun onMediaPermissionDialogConfirmed() {
        requestMediaPermissions()
    }

    /**
     * Reads the button text, so the result depends on the text written by onRepeatChanged and the
     * reset methods.
     */
    private fun isDoesNotRepeatSelected(): Boolean {
        return getString(R.string.does_not_repeat) == binding.repeatButton.text
    }

    /**
     * Used when switching to SMS delivery: the recipient, schedule and draft are all cleared.
     */
    private fun resetForm() {
        showRecipientSelection()
        resetScheduleSelections()
        clearMessageDraft()
    }

    /**
     * Stores the template id in the ViewModel and swaps the "insert" button for the template title
     * and remove control. Tapping the title reopens the sheet on this template.
     */
    private fun showTemplate(template: Template?) = with(binding) {
        viewModel.selectedTemplateId = template?.id

        insertTemplate.isGone = template != null
        templateTitle.isVisible = template != null
        templateTitle.text = template?.templateLabel
        removeTemplate.isVisible = template != null
        if (template != null) {
            templateTitle.setOnClickListener {
                showTemplateSheet(template.id, template.repository)
            }
            // Removing the template clears the whole draft, including message body and attachment.
            removeTemplate.setOnClickListener {
                clearMessageDraft()
            }
        }
    }

    /**
     * A null text throws; the limit of 280 matches the counter in updateCharacterCount.
     */
    private fun exceedsCharacterLimit(text: Editable?): Boolean {
        return text?.length!! > 280
    }

    /**
     * A snackbar shows only when the event still has unhandled content.
     */
    private fun onErrorSnackbar(event: SingleEvent<String?>?) {
        val text = event?.unhandledContent ?: return
        TTSnackbarUtil.makeErrorSnackbar(text, binding.root).show()
    }

    /**
     * Both pill handlers clear the recipient, and the observer then brings back the "select
     * recipient" field.
     */
    private fun onRecipientPillRemoveClick() {
        viewModel.selectedEntry.value = null
    }

    private fun onRecipientPillClick() {
        viewModel.selectedEntry.value = null
    }

    /**
     * Send-now only sets the flag; its observer rewrites the button text, which other methods read
     * as "send now chosen".
     */
    private fun onSendNowSelected() {
        viewModel.selectSendNow.value = true
        viewModel.hasMadeChanges.value = true
    }

    private fun onAttachmentChanged(file: File?) = with(binding) {
        attachment.isGone = file != null ||
                isSmsDelivery(viewModel.selectDeliveryMethod.value!!)
        if (file == null) {
            hideImageAttachment()
            hideFileAttachment()
        } else {
            val uri = file.toUri()
            val mimeType = FileUtils.getMimeType(uri)
            if (!mimeType.startsWith("image") && !mimeType.startsWith("video")) {
                hideImageAttachment()
                showFileAttachment(uri.lastPathSegment)
            } else {
                hideFileAttachment()
                showAttachedImage(uri)
            }
        }
    }

    /**
     * Null clears the field and the ISO form. Otherwise the label uses dateFormat with whatever
     * zone it was last given.
     */
    private fun onEndDayChanged(endDay: Long?) {
        if (endDay == null) {
            viewModel.isoEndDate = null
            binding.selectEndDate.text = null
        } else {
            val timezoneCalendar = viewModel.getTimezoneCalendar()
            timezoneCalendar.timeInMillis = endDay
            // An end day of exactly epoch 0 leaves isoEndDate null, though the label still shows
            // that date.
            viewModel.isoEndDate = if (timezoneCalendar.time == Date(0)) {
                null
            } else {
                Util.formatIsoDate(timezoneCalendar.time, viewModel.timeZone)
            }
            binding.selectEndDate.text =
                getString(R.string.until_date, dateFormat.format(timezoneCalendar.time))
        }
    }

    /**
     * Writes into the edit text only when the value differs, so a typed change echoed back by the
     * watcher does not reset the cursor.
     */
    private fun onMessageBodyChanged(messageBody: String?) {
        if (messageBody != binding.enterMessage.text.toString()) {
            binding.enterMessage.setText(messageBody)
        }
        updateNextButtonEnabled()
    }

    private fun onHasMadeChangesChanged(hasChanged: Boolean?) {
        updateNextButtonEnabled()
    }

    /**
     * A null value throws. While fetching, only the progress indicator shows.
     */
    private fun onFetchProgressChanged(isFetching: Boolean?) = with(binding) {
        progress.isVisible = isFetching!!
        scrollView.isVisible = !isFetching
        appBarLayout.isVisible = !isFetching
        next.isVisible = !isFetching
        nextButtonDivider.isVisible = !isFetching
    }

    /**
     * While saving, the window ignores all touches; any other value, null included, clears that
     * flag.
     */
    private fun onSaveProgressChanged(isSaving: Boolean?) {
        binding.progress.isVisible = isSaving == true
        if (isSaving == true) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Returns whole days between the two calendars after giving the end the start's hour and
     * minute and zeroing seconds. Example: Jan 1 10:30 to Jul 1 gives 181, and swapping them gives
     * the same because of abs.
     */
    private fun daysBetween(startDateCalendar: Calendar, endDateCalendar: Calendar): Long {
        startDateCalendar[Calendar.SECOND] = 0
        startDateCalendar[Calendar.MILLISECOND] = 0
        // This mutates both arguments, and callers keep the changes.
        endDateCalendar[Calendar.HOUR_OF_DAY] = startDateCalendar[Calendar.HOUR_OF_DAY]
        endDateCalendar[Calendar.MINUTE] = startDateCalendar[Calendar.MINUTE]
        endDateCalendar[Calendar.SECOND] = 0
        endDateCalendar[Calendar.MILLISECOND] = 0
        val days = endDateCalendar.timeInMillis - startDateCalendar.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(abs(days))
    }

    /**
     * Counts whole calendar months between the dates at start of day through Joda, adding 1 to
     * Calendar's zero-based month. Example: Jan 15 to Jul 14 is 5 and to Jul 15 is 6.
     */
    private fun monthsBetween(startDateCalendar: Calendar, endDateCalendar: Calendar): Int {
        val start = DateTime().withDate(
            startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(
                Calendar.MONTH
            ) + 1, startDateCalendar.get(Calendar.DAY_OF_MONTH)
        ).withTimeAtStartOfDay()
        val end = DateTime().withDate(
            endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH) + 1, endDateCalendar.get(
                Calendar.DAY_OF_MONTH
            )
        ).withTimeAtStartOfDay()
        return Months.monthsBetween(start, end).months
    }

    /**
     * A DistList recipient also stores its member count in the ViewModel. The Next button is
     * rechecked because a recipient pill is one of its conditions.
     */
    private fun onRecipientChanged(entry: RosterEntry?) {
        updateSendSettings(entry)
        if (entry != null) {
            if (entry is DistList) {
                viewModel.totalMembers = entry.totalMembers
            }
            showRecipientPill(entry)
        } else {
            showRecipientSelection()
        }
        updateNextButtonEnabled()
    }

    /**
     * Only with the AAR flag off: the delivery picker is enabled once a recipient exists, and any
     * non-DistList recipient forces method 0.
     */
    private fun updateSendSettings(roster: RosterEntry?) = with(binding) {
        if (!with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv().get(BooleanFeature.AAR) }) {
            selectDeliveryMethod.isEnabled = roster != null
            if (roster != null && roster !is DistList &&
                viewModel.selectDeliveryMethod.value != 0
            ) {
                viewModel.selectDeliveryMethod.value = 0
            }
        }
    }

    /**
     * Method 2 counts as SMS here, which turns on the character limit, unlock icon and counter,
     * hides attachments, and resets the form when chosen.
     */
    private fun isSmsDelivery(deliveryMethod: Int): Boolean {
        return deliveryMethod == 2
    }

    /**
     * Does nothing while the ViewModel has no zone. Otherwise the same wall-clock date and time
     * carry over to the new zone; for example, 9:00 AM stays 9:00 AM, a different instant.
     */
    private fun applyTimezone(abbreviation: String) {
        if (viewModel.timezone.value == null) return
        val selectedTimeMillis =
            if (viewModel.selectedTime.value != null) viewModel.selectedTime.value!!
            else null
        val calendar = viewModel.getTimezoneCalendar()
        if (selectedTimeMillis != null) {
            calendar.timeInMillis = selectedTimeMillis
        }
        // The copied fields make newCalendar the old zone's local date and time expressed in the
        // new zone.
        val newCalendar = viewModel.getTimezoneCalendar(abbreviation)
        newCalendar[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
        newCalendar[Calendar.MINUTE] = calendar[Calendar.MINUTE]
        newCalendar[Calendar.YEAR] = calendar[Calendar.YEAR]
        newCalendar[Calendar.MONTH] = calendar[Calendar.MONTH]
        newCalendar[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
        val todayCalendarWithNewTimezone = viewModel.getTimezoneCalendar(abbreviation)
        // If that instant falls before the new zone's getTimezoneCalendar value, the time is
        // dropped rather than kept.
        if (binding.selectTime.text.isNotEmpty() &&
            newCalendar.before(todayCalendarWithNewTimezone)
        ) {
            viewModel.selectedTime.value = null
        }
        // The zone is stored before the time, so onTimeChanged formats the new millis with the new
        // zone.
        viewModel.timezone.value = abbreviation
        if (viewModel.selectedTime.value != null) {
            viewModel.selectedTime.value = newCalendar.timeInMillis
        }
    }

    /**
     * The body and send-now flag are pushed into the ViewModel first, since the review screen
     * reads them from there. Replacement goes on the back stack so Back returns here.
     */
    private fun openReviewScreen() {
        TTViewUtils.hideKeyboard(binding.enterMessage)
        viewModel.messageBody.value = binding.enterMessage.text.toString()
        viewModel.sendNow = binding.sendNow.text.isNotEmpty()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        val reviewScheduledMessageFragment = ReviewScheduleMessageFragment()
        // The review fragment receives the activity's launch extras as its arguments.
        reviewScheduledMessageFragment.arguments = requireActivity().intent.extras
        transaction.replace(R.id.scheduling_activity_fragment_holder, reviewScheduledMessageFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Example: in CREATE with nothing picked, "or" and send-now show while timezone and reset
     * hide. After a date is picked those two hide, and timezone and reset appear.
     */
    private fun updateButtonVisibility() = with(binding) {
        val hasScheduledDateOrTime = hasScheduledDateOrTime()
        val isRescheduleWithRepeatEnabled = viewModel.disableCheckedRepeatOption.value != true &&
                viewModel.state == ScheduleMessageActivity.State.RESCHEDULE
        // Send-now is hidden once a date or time exists, in EDIT, and in RESCHEDULE unless repeats
        // are disabled.
        val hideScheduleButtons = hasScheduledDateOrTime ||
                viewModel.state == ScheduleMessageActivity.State.EDIT || isRescheduleWithRepeatEnabled
        selectStartDate.isVisible = sendNow.text.isEmpty()
        selectTime.isVisible = sendNow.text.isEmpty()
        or.isGone = hideScheduleButtons
        sendNow.isGone = hideScheduleButtons
        timezone.isVisible = hasScheduledDateOrTime()
        deleteSchedule.isVisible = sendNow.text.isNotEmpty() || hasScheduledDateOrTime()
        repeatButton.isVisible = selectStartDate.text.isNotEmpty() &&  selectTime.text.isNotEmpty()
        selectEndDate.isGone = isDoesNotRepeatSelected() ||
                selectStartDate.text.isEmpty() ||
                selectTime.text.isEmpty()
        updateNextButtonEnabled()
    }

    /**
     * True if either field has text; one of them is enough.
     */
    private fun hasScheduledDateOrTime(): Boolean {
        return binding.selectStartDate.text.isNotEmpty() || binding.selectTime.text.isNotEmpty()
    }

    /**
     * A null value throws. Disabling repeats also hides the end-date field.
     */
    private fun onRepeatDisabledChanged(repeateDisabled: Boolean?) = with(binding) {
        repeatButton.isEnabled = !repeateDisabled!!
        selectEndDate.isGone = repeateDisabled
    }

    /**
     * The delivery method must map to a known option or the !! throws. Besides the views, it
     * copies the option's delivery method and no-reply flag into the ViewModel.
     */
    private fun applyDeliveryMethod(secureNetwork: Int) = with(binding) {
        val network = ScheduleMessageUtils.getDeliveryMethod(secureNetwork)!!
        lockIcon.setImageResource(
            if (isSmsDelivery(secureNetwork)) R.drawable.ic_unlock
            else R.drawable.ic_lock
        )
        characterCount.isGone = !isSmsDelivery(secureNetwork)
        attachment.isGone = isSmsDelivery(secureNetwork)

        secureBrowserLink.text = getString(network.link)
        way.text = getString(network.way)
        viewModel.deliveryMethod = network.deliveryMethod
        viewModel.noReply = network.noReply
    }

    /**
     * attachmentChanged goes back to false, unlike a user removal, which sets it true.
     */
    private fun clearMessageDraft() {
        viewModel.attachmentChanged = false
        viewModel.template.value = null
        viewModel.attachment.value = null
        viewModel.messageBody.value = null
    }

    /**
     * Clears the time only when a time is shown and the start value is before minimumScheduleTime.
     */
    private fun validateStartTime(startMidnight: Long) {
        if (binding.selectTime.text.isNotEmpty() && isTimeInPast(startMidnight)) {
            viewModel.selectedTime.value = null
        }
    }

    /**
     * A null time counts as 0 and so is always past; the check compares raw millis with
     * minimumScheduleTime.
     */
    private fun isTimeInPast(time: Long?): Boolean {
        viewModel.getTimezoneCalendar().timeInMillis = time ?: 0L
        return (time ?: 0L) < minimumScheduleTime
    }

    /**
     * Called after a new start day: clears time and end day and resets send-now. EDIT and
     * RESCHEDULE default to daily unless repeats are disabled; other modes default to no repeat.
     */
    private fun resetRepeatAndEndDay() {
        viewModel.selectedTime.value = null
        viewModel.selectedEndDay.value = null
        // The button text is set directly as well, since onRepeatChanged shows "does not repeat"
        // whenever the start date text is empty.
        when (viewModel.state) {
            ScheduleMessageActivity.State.EDIT, ScheduleMessageActivity.State.RESCHEDULE -> {
                if (viewModel.disableCheckedRepeatOption.value == true) {
                    viewModel.checkedRepeatOption.value = null
                    binding.repeatButton.text = getString(R.string.does_not_repeat)
                } else {
                    viewModel.checkedRepeatOption.value = ScheduleMessage.Repeating.daily
                    binding.repeatButton.text = getString(R.string.daily)
                }
            }
            else -> {
                viewModel.checkedRepeatOption.value = null
                binding.repeatButton.text = getString(R.string.does_not_repeat)
            }
        }
        // LiveData delivers setValue to active observers at once, so the send-now text is already
        // cleared when updateButtonVisibility reads it.
        viewModel.selectSendNow.value = false
        updateButtonVisibility()
    }

    /**
     * Like resetRepeatAndEndDay but also clears the start day and restores the zone to the
     * ViewModel's timezoneRegion.
     */
    private fun resetScheduleSelections() {
        viewModel.selectedStartDay.value = null
        viewModel.selectedTime.value = null
        viewModel.timezone.value = viewModel.timezoneRegion
        viewModel.selectedEndDay.value = null
        when (viewModel.state) {
            ScheduleMessageActivity.State.EDIT, ScheduleMessageActivity.State.RESCHEDULE -> {
                if (viewModel.disableCheckedRepeatOption.value == true) {
                    viewModel.checkedRepeatOption.value = null
                    binding.repeatButton.text = getString(R.string.does_not_repeat)
                } else {
                    viewModel.checkedRepeatOption.value = ScheduleMessage.Repeating.daily
                    binding.repeatButton.text = getString(R.string.daily)
                }
            }
            else -> {
                viewModel.checkedRepeatOption.value = null
                binding.repeatButton.text = getString(R.string.does_not_repeat)
            }
        }
        viewModel.selectSendNow.value = false
        updateButtonVisibility()
    }

    /**
     * Only a shown end day is rechecked against the current start and repeat option; an invalid
     * one is cleared without a message.
     */
    private fun clearInvalidEndDay() {
        if (binding.selectEndDate.text.isNotEmpty()) {
            val endDateCalendar = viewModel.getTimezoneCalendar()
            endDateCalendar.timeInMillis = viewModel.selectedEndDay.value!!
            val endDateResult = checkRepeatEndDate(endDateCalendar)
            if (!endDateResult.first) {
                viewModel.selectedEndDay.value = null
            }
        }
    }

    /**
     * Returns whether the end is at least the option's minimum span from the start, and if not,
     * the earliest allowed end as MM/dd/yy. Example: weekly starting Mar 1 with end Mar 10 gives 9
     * < 14, so Mar 15 is reported.
     */
    private fun checkRepeatEndDate(endDateCalendar: Calendar): Pair<Boolean, String?> {
        val newEnd = viewModel.getTimezoneCalendar()
        newEnd.timeInMillis = viewModel.selectedStartDay.value!!
        var end = 0
        var compare = 0
        val between: Long
        // Daily needs 2 days, weekly 14, biweekly 28, monthly 2 months; with no repeat both values
        // are 0, so any end passes.
        when (viewModel.checkedRepeatOption.value) {
            ScheduleMessage.Repeating.daily -> {
                between = daysBetween(newEnd, endDateCalendar)
                end = 2
                compare = Calendar.DAY_OF_MONTH
            }
            ScheduleMessage.Repeating.weekly -> {
                between = daysBetween(newEnd, endDateCalendar)
                end = 14
                compare = Calendar.DAY_OF_MONTH
            }
            ScheduleMessage.Repeating.biweekly -> {
                between = daysBetween(newEnd, endDateCalendar)
                end = 28
                compare = Calendar.DAY_OF_MONTH
            }
            ScheduleMessage.Repeating.monthly -> {
                between = monthsBetween(newEnd, endDateCalendar).toLong()
                end = 2
                compare = Calendar.MONTH
            }
            else -> between = 0
        }
        val earlyDateOk = between >= end
        var earliestEndDate: String? = null
        if (!earlyDateOk) {
            // Report the earliest end date the repeat option allows
            newEnd.add(compare, end)
            // The earliest end is the start plus the minimum span, formatted in the selected zone.
            applyTimezoneToFormat(shortDateFormat)
            earliestEndDate = shortDateFormat.format(newEnd.time)
        }
        return Pair(earlyDateOk, earliestEndDate)
    }


    /**
     * With no zone selected the format keeps the zone it had before.
     */
    private fun applyTimezoneToFormat(format: SimpleDateFormat) {
        val abbreviation = if (viewModel.timezone.value != null) viewModel.timezone.value else return
        format.timeZone = TimezoneUtils.getTimezone(abbreviation!!)
    }

}
