/*
 * Collects a new patient's name, phone, MRN, gender and date of birth, then sends them to
 * PatientQuickAddViewModel for creation. Each field's TextWatcher clears that field's error and
 * calls updateDoneButton, so the toolbar's done item is enabled only while every field is filled
 * and the DOB is ten characters long. Tapping done runs submitPatient, which strictly validates
 * the DOB, converts it from MM-dd-yyyy to yyyy-MM-dd and strips phone punctuation before calling
 * createPatient. ViewModel LiveData drives field errors, a progress view and a failure snackbar.
 * On success the activity returns the patient and org IDs as RESULT_OK and finishes, and both
 * outcomes are tracked in analytics.
 */
package com.solmero.inbox.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.databinding.ActivityPatientQuickAddBinding
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTSnackbarUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import timber.log.Timber

class PatientQuickAddActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPatientQuickAddBinding
    private val viewModel: PatientQuickAddViewModel by viewModels()

    /**
     * PATIENT_ID and ORG_ID are the result extra keys read by whoever started this activity for a
     * result.
     */
    companion object {
        const val PATIENT_ID = "PATIENT_ID"
        const val ORG_ID = "organization_id"
        // Ten characters fit a date with both dashes, e.g. 03-07-1985. The same value is the
        // done-button length check and the cap DateInputMask truncates to.
        const val VALID_DOB_FORM_LENGTH = 10 // mm-dd-yyyy
        // Parsed with the yyyy-MM-dd server format in submitPatient, where any earlier birth date
        // is rejected.
        const val DOB_DATE_LIMIT = "1900-01-01" // yyyy-MM-dd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPatientQuickAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar is set up first so the done menu item exists by the time field watchers call
        // updateDoneButton.
        setupToolbar()
        setupFields()
        setupViewModel()
    }

    /**
     * Checks only that fields are present plus the DOB length, so a ten-character value such as
     * 13-45-2000 still enables done and is rejected later by the strict parse in submitPatient.
     */
    private fun updateDoneButton() {
        val validPatient = binding.dobEditText.length() == VALID_DOB_FORM_LENGTH &&
            binding.phoneNumberEditText.text.isNullOrEmpty().not() &&
            binding.genderAutocompleteTextview.text.isNullOrEmpty().not() &&
            binding.firstNameEditText.text.isNullOrEmpty().not() &&
            binding.lastNameEditText.text.isNullOrEmpty().not() &&
            binding.mrnEditText.text.isNullOrEmpty().not()

        TTDrawableUtils.setColor(
            binding.toolbar.menu.findItem(R.id.done)?.icon,
            when (validPatient) {
                true -> {
                    ContextCompat.getColor(this, com.solmero.utils.ui.R.color.tt_rich_blue)
                }
                false -> {
                    ContextCompat.getColor(this, R.color.cancel_dialog_button_color)
                }
            }
        )
        // A disabled item does not fire the click listener set in setupToolbar, so submitPatient
        // runs only with every field filled.
        binding.toolbar.menu.findItem(R.id.done)?.isEnabled = validPatient
    }

    private fun setupFields() {
        setupNameFields()
        setupPhoneNumberField()
        setupMrnField()
        setupGenderDropdown()
        setupDobField()
    }

    private fun setupPhoneNumberField() {
        binding.phoneNumberEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Errors come from the view model after a submit, and clearing on the next
                    // edit keeps a stale message from lingering.
                    if (binding.phoneNumberEditTextLayout.error != null) {
                        binding.phoneNumberEditTextLayout.error = null
                    }
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        binding.phoneNumberEditTextLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        // This watcher inserts formatting characters while typing, and submitPatient strips them
        // again before sending.
        binding.phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }

    private fun setupGenderDropdown() {
        ArrayAdapter.createFromResource(
            this,
            R.array.gender_spinner,
            com.airbnb.lottie.R.layout.support_simple_spinner_dropdown_item
        ).also { arrayAdapter ->
            binding.genderAutocompleteTextview.setAdapter(arrayAdapter)
            // With TYPE_NULL the keyboard cannot type here, so the gender text comes only from the
            // dropdown entries.
            binding.genderAutocompleteTextview.inputType = InputType.TYPE_NULL
            binding.genderAutocompleteTextview.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        updateDoneButton()
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }
                }
            )
        }
    }

    private fun setupDobField() {
        binding.dobEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.dobEditTextInputLayout.error != null) {
                        binding.dobEditTextInputLayout.error = null
                    }
                    updateDoneButton()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        // The mask's setText re-triggers the watcher above, which is harmless because it only
        // clears the error and rechecks the done button.
        DateInputMask(binding.dobEditText).listen()
        binding.dobEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT

        binding.dobEditTextInputLayout.setStartIconOnClickListener {
            val calendar = Calendar.getInstance()
            // Unlike submitPatient this parser is lenient and uses the default locale, so
            // 02-30-2000 rolls over to March 1. Text that cannot be parsed throws, and the
            // calendar then stays at today.
            val sdf = SimpleDateFormat("MM-dd-yyyy")
            try {
                calendar.time = sdf.parse(binding.dobEditText.text.toString())!!
            } catch (e: Exception) {
                Timber.e(e, "Error parsing patient date of birth")
            }

            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val birthDatePickerDialog = DatePickerDialog(
                this,
                { _, y, m, d ->
                    binding.dobEditText.setText(getString(R.string.birth_date_format, m + 1, d, y))
                },
                year,
                month,
                dayOfMonth
            )
            // Future dates are blocked here, but the 1900 lower bound is checked only in
            // submitPatient.
            birthDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            birthDatePickerDialog.show()
        }
    }

    private fun setupMrnField() {
        binding.mrnEditTextInputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        binding.mrnEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (binding.mrnEditTextInputLayout.error != null) {
                        binding.mrnEditTextInputLayout.error = null
                    }
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    private fun setupNameFields() {
        binding.firstNameEditTextLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        binding.firstNameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
        binding.lastNameEditTextLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        binding.lastNameEditText.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateDoneButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            }
        )
    }

    /**
     * Done starts disabled and grey until updateDoneButton sees a complete form. Navigation
     * finishes without setting a result.
     */
    fun setupToolbar() {
        binding.toolbar.inflateMenu(R.menu.done)
        TTDrawableUtils.setColor(
            binding.toolbar.menu.findItem(R.id.done)?.icon,
            ContextCompat.getColor(this, R.color.cancel_dialog_button_color)
        )
        binding.toolbar.menu.findItem(R.id.done)?.isEnabled = false
        binding.toolbar.menu.findItem(R.id.done)?.setOnMenuItemClickListener {
            submitPatient()
            true
        }

        TTDrawableUtils.setColor(
            binding.toolbar.navigationIcon,
            ContextCompat.getColor(this, com.solmero.utils.ui.R.color.black)
        )
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    fun setupViewModel() {
        viewModel.patientCreationSuccessLiveData.observe(
            this,
            { patient ->
                returnResult(patient)
                // finish() inside returnResult does not stop this lambda, so tracking still runs.
                trackQuickAdd(true)
            }
        )
        viewModel.patientCreationFailureLiveData.observe(
            this,
            {
                // A null unhandledContent ends the observer early, so nothing is shown and no
                // failure is tracked.
                val content = it.unhandledContent ?: return@observe
                TTSnackbarUtil.makeErrorSnackbar(
                    content,
                    binding.quickAddContainer
                ).show()
                trackQuickAdd(false)
            }
        )

        viewModel.invalidDobLiveData.observe(
            this,
            { dobErrorEvent ->
                val content = dobErrorEvent.unhandledContent ?: return@observe
                binding.dobEditTextInputLayout.error = content
            }
        )
        viewModel.mrnAlreadyExistsLiveData.observe(
            this,
            { mrnErrorEvent ->
                val content = mrnErrorEvent.unhandledContent ?: return@observe
                binding.mrnEditTextInputLayout.error = content
            }
        )
        viewModel.invalidNumberLiveData.observe(
            this,
            { numberErrorEvent ->
                val content = numberErrorEvent.unhandledContent ?: return@observe
                binding.phoneNumberEditTextLayout.error = content
            }
        )

        viewModel.progressLiveData.observe(
            this,
            {
                // A null progress value counts as hidden.
                binding.progress.isVisible = it == true
            }
        )
    }

    private fun submitPatient() {
        val dobDisplayDf = SimpleDateFormat("MM-dd-yyyy", Locale.US)
        // Strict parsing rejects impossible dates such as 02-30-2000 or 13-01-2000 instead of
        // rolling them over.
        dobDisplayDf.isLenient = false
        val dobServerDf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dob: String
        try {
            val dobDate = dobDisplayDf.parse(binding.dobEditText.text.toString())!!
            // For example, 03-07-1985 becomes 1985-03-07.
            dob = dobServerDf.format(dobDate)

            // Throwing here reuses the catch below, so a pre-1900 date gets the same
            // invalid-birth-date error as unparseable text.
            if (dobDate < dobServerDf.parse(DOB_DATE_LIMIT)!!) {
                throw Exception("DOB is out of bounds")
            }
        } catch (e: Exception) {
            binding.dobEditTextInputLayout.error = getString(R.string.invalid_birth_date)
            Timber.e(e, "Error parsing DOB")
            // Any DOB failure aborts before the view model is called, so no request is made.
            return
        }

        val firstName = binding.firstNameEditText.text.toString()
        val gender = binding.genderAutocompleteTextview.text.toString()
        val lastName = binding.lastNameEditText.text.toString()
        val mrn = binding.mrnEditText.text.toString()
        // Removes parentheses, spaces and hyphens, so (555) 123-4567 becomes 5551234567. Other
        // characters such as + are kept.
        val number = binding.phoneNumberEditText.text.toString().replace("[)( -]".toRegex(), "")

        viewModel.createPatient(dob = dob, firstName = firstName, gender = gender, lastName = lastName, mrn = mrn, phoneNumber = number)
    }

    private fun returnResult(patient: Participant) {
        val returnIntent = Intent()
        returnIntent.putExtra(PATIENT_ID, patient.id)
        returnIntent.putExtra(ORG_ID, patient.orgId)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    private fun trackQuickAdd(successful: Boolean) {
        // If the organization manager has no organization for viewModel.orgId, nothing is tracked.
        val organization = TT.getInstance().organizationManager.getOrganization(viewModel.orgId)
        organization?.run {
            AnalyticsWrapper.trackPatientQuickAdd(this.name, successful)
        }
    }

    /**
     * Inserts a dash after the month and day digits as the user types, and removes it again on
     * deletion.
     */
    class DateInputMask(val input: EditText) {
        fun listen() {
            input.addTextChangedListener(dateEntryWatcher)
        }

        private val dateEntryWatcher = object : TextWatcher {
            // setText inside onTextChanged re-enters onTextChanged. The flag makes that nested
            // call return unchanged and then resets it, which prevents endless recursion.
            var edited = false
            val dividerCharacter = "-"
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (edited) {
                    edited = false
                    return
                }

                // Reads the current text capped at ten characters, so extra pasted text is
                // dropped.
                var working = getEditText()

                // Typing the second digit, e.g. 03 with start 1, appends a dash to give 03-.
                // Typing the day digit that makes 03-15 with start 4 gives 03-15-.
                working = manageDateDivider(working, 2, start, before)
                working = manageDateDivider(working, 5, start, before)

                edited = true
                input.setText(working)
                // The cursor always moves to the end, even after an edit in the middle.
                input.setSelection(input.text.length)
            }

            override fun afterTextChanged(s: Editable) {}

            private fun manageDateDivider(working: String, position: Int, start: Int, before: Int): String {
                if (working.length == position) {
                    // An insertion that lands exactly at the position adds the dash. Backspacing
                    // 03- to 03 has start 2, so dropLast also removes the month digit, leaving 0.
                    return if (before <= position && start < position) working + dividerCharacter else working.dropLast(1)
                }
                return working
            }

            // Input longer than ten characters, e.g. a pasted 03-07-19851, is cut to its first ten
            // characters.
            private fun getEditText() = if (input.text.length >= VALID_DOB_FORM_LENGTH) "${input.text.toString().substring(0, VALID_DOB_FORM_LENGTH)}" else "${input.text}"
        }
    }
}
