/*
 * Builds the Compose UI for a quick-add-patient form: a screen with a top bar, a scrolling column
 * of inputs and a snackbar host. Every input reads its value from a state holder on
 * PatientQuickAddViewModel that the screen collects, and writes edits straight back into that
 * holder's value. The view model therefore owns all form data, and the composables keep only the
 * dropdown's open flag. Saving passes the collected values to createPatient, and the view model's
 * uiState then drives the loading indicator, the error snackbar and the createdParticipant
 * callback. DateOfBirthField and PhoneNumber emit their field and helper text straight into the
 * screen's column.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import com.solmero.composables.SnackBarComposables
import com.solmero.inbox.viewmodel.PatientQuickAddViewModel
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.R

/**
 * Stateless holder for the quick-add composables; it has no fields, so every call gets all of its
 * state from the view model argument.
 */
object PatientQuickAddComposables {

    /**
     * Composable for a Date of Birth (DOB) input text field with an icon to clear the input.
     *
     * This text field accepts numeric inputs only.
     * It uses a custom visual transformation for display and includes a clear icon.
     *
     * @param dob The current value of the DOB input, provided as a string.
     * @param viewModel The ViewModel that holds the state for the DOB input and handles its logic.
     */
    @Composable
    fun DateOfBirthField(dob: String, viewModel: PatientQuickAddViewModel) {
        // Matches any single character that is not an ASCII digit, so replacing all matches with
        // "" keeps only 0-9; the regex is rebuilt on every recomposition of this function.
        val numericOnlyRegex = Regex("[^0-9]")

        // The stored value is always the filtered digit string, never the text as typed or
        // displayed. For example, pasting "12/31/19850" strips the slashes to "12311985 0"-style
        // digits "123119850", which has 9 characters and is cut to "12311985". Input of "a1b2"
        // becomes "12", below the limit and kept whole.
        OutlinedTextField(
            value = dob,
            onValueChange = { input ->
                // Strip non-numeric characters and limit to 8 digits
                val digitsOnly = input.replace(numericOnlyRegex, "").let { filtered ->
                    if (filtered.length >= 8) filtered.substring(0..7) else filtered
                }
                viewModel.dob.value = digitsOnly
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            label = { Text("Date of birth") },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.DateRange,
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (dob.isNotEmpty()) {
                    // Clearing writes "" to the view model rather than to local state; the field
                    // only shows the change once the caller re-collects dob and passes it back in.
                    IconButton(onClick = { viewModel.dob.value = "" }) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_clear_text),
                            contentDescription = "Clear"
                        )
                    }
                }
            },
            visualTransformation = DateOfBirthVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true
        )
        // There is no wrapping Column, so the field and this helper text become two separate
        // children of the caller's Column and are separated by its 16.dp spacedBy gap.
        Text(
            text = stringResource(com.solmero.R.string.dob_helper_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(IntrinsicSize.Min),
            style = MaterialTheme.typography.bodySmall
        )
    }

    /**
     * Main screen for quickly adding a patient with required details.
     * Patient creation is triggered through the view model.
     *
     * @param viewModel The ViewModel handling the state and logic for the patient quick-add screen.
     * @param createdParticipant Callback triggered when a patient is successfully created.
     * @param onFinish Navigation callback to close the screen.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PatientQuickAddScreen(
        viewModel: PatientQuickAddViewModel,
        createdParticipant: (Participant) -> Unit,
        onFinish: () -> Unit
    ) {
        // Each form value is collected from its own view model holder; any write to one of them
        // recomposes this screen with the new value.
        val firstName by viewModel.firstName.collectAsState()
        val lastName by viewModel.lastName.collectAsState()
        val phoneNumber by viewModel.phoneNumber.collectAsState()
        val dob by viewModel.dob.collectAsState()
        val mrn by viewModel.mrn.collectAsState()
        val gender by viewModel.gender.collectAsState()
        // This drives only the save button's enabled flag, so the save action is available exactly
        // when the view model reports the form as valid.
        val formValid by viewModel.isFormValid().collectAsState()

        // uiState carries the loading flag, the optional error message and the optional created
        // participant that the code below reacts to.
        val uiState by viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()
        // The dropdown's open state is local UI state, not stored in the view model, and starts
        // closed whenever this composable enters composition.
        var expanded by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Options come from a string-array resource and are read once per composition lifetime,
        // because remember has no keys. The chosen string itself is what gets stored as the gender
        // value.
        val genderOptions =
            remember { context.resources.getStringArray(com.solmero.R.array.gender_spinner).toList() }

        // Keyed on the participant, the effect restarts only when that value changes. While it is
        // null nothing happens, and a recomposition with the same participant does not call the
        // callback a second time.
        LaunchedEffect(uiState.createdParticipant) {
            uiState.createdParticipant?.let {
                createdParticipant(it)
            }
        }

        // The top bar's close button calls onFinish without saving. The save button sends the
        // values collected in this composition to createPatient and does not close the screen
        // itself.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        // Close icon
                        IconButton(onClick = { onFinish() }) {
                            // Sized to 24.dp explicitly so the close icon matches the standard
                            // icon size regardless of the drawable's own dimensions.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_close),
                                "Close",
                                modifier = Modifier.size(24.dp)
                            )
                        }
                    },
                    actions = {
                        // Save button
                        IconButton(
                            onClick = {
                                viewModel.createPatient(
                                    firstName = firstName,
                                    lastName = lastName,
                                    phoneNumber = phoneNumber,
                                    dob = dob,
                                    mrn = mrn,
                                    gender = gender
                                )
                            },
                            enabled = formValid,
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = colorResource(id = R.color.secondary_500),
                                disabledContentColor = colorResource(id = R.color.cool_neutral_800)
                            )
                        ) {
                            // Content colour comes from IconButtonDefaults above, so this icon
                            // switches between the two colours as formValid changes.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_patient_quickadd_done),
                                contentDescription = "Save Patient",
                            )
                        }

                    }
                )
            },
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { snackbarData -> Snackbar(snackbarData) }
                )
            },
            content = { paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Loading indicator
                    if (uiState.isLoading) {
                        // Enabling the save button depends only on formValid, not on isLoading.
                        // While loading, the indicator appears above the inputs and the fields
                        // stay editable.
                        CircularProgressIndicator(
                            modifier = Modifier.align(Alignment.CenterHorizontally)
                        )
                    }

                    // First Name input with clear icon
                    OutlinedTextField(
                        value = firstName,
                        onValueChange = { viewModel.firstName.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        label = { Text("First name") },
                        trailingIcon = {
                            if (firstName.isNotEmpty()) {
                                // Each clear button appears only while its field is non-empty and
                                // resets the view model value to "", which recomposes the field as
                                // empty.
                                IconButton(onClick = { viewModel.firstName.value = "" }) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_clear_text),
                                        contentDescription = "Clear"
                                    )
                                }
                            }
                        },
                        singleLine = true
                    )

                    // Last Name input with clear icon
                    OutlinedTextField(
                        value = lastName,
                        onValueChange = { viewModel.lastName.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        label = { Text("Last name") },
                        trailingIcon = {
                            if (lastName.isNotEmpty()) {
                                // Same clear pattern as first name, writing to the lastName
                                // holder.
                                IconButton(onClick = { viewModel.lastName.value = "" }) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_clear_text),
                                        contentDescription = "Clear"
                                    )
                                }
                            }
                        },
                        singleLine = true
                    )

                    // Mobile number input with clear icon
                    PhoneNumber(phoneNumber = phoneNumber, viewModel = viewModel)

                    // MRN input with clear icon
                    OutlinedTextField(
                        value = mrn,
                        onValueChange = { viewModel.mrn.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        label = { Text("MRN") },
                        trailingIcon = {
                            if (mrn.isNotEmpty()) {
                                // Same clear pattern, writing to the mrn holder; MRN text is
                                // stored unfiltered.
                                IconButton(onClick = { viewModel.mrn.value = "" }) {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_clear_text),
                                        contentDescription = "Clear"
                                    )
                                }
                            }
                        },
                        singleLine = true
                    )

                    // Gender dropdown
                    ExposedDropdownMenuBox(
                        expanded = expanded,
                        onExpandedChange = { expanded = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                    ) {
                        // The anchor field is read-only with an empty change handler, so gender
                        // can only be set from the menu items below. The PrimaryNotEditable anchor
                        // makes a tap on the field request expansion through onExpandedChange.
                        OutlinedTextField(
                            value = gender,
                            // Do nothing to make the text field read-only
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(
                                    type = ExposedDropdownMenuAnchorType.PrimaryNotEditable
                                ),
                            readOnly = true,
                            label = { Text("Gender") },
                            trailingIcon = {
                                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
                            },
                            singleLine = true
                        )
                        // The menu is visible only while expanded is true. Tapping outside it
                        // calls onDismissRequest, which closes it without changing gender.
                        ExposedDropdownMenu(
                            expanded = expanded,
                            onDismissRequest = { expanded = false },
                            modifier = Modifier
                                // Set the background color of the dropdown menu
                                .background(MaterialTheme.colorScheme.surface)
                        ) {
                            // Picking an item stores that exact option string as gender and closes
                            // the menu in the same click, so the anchor field shows the selection
                            // on the next recomposition.
                            genderOptions.forEach { selectionOption ->
                                DropdownMenuItem(
                                    text = { Text(selectionOption) },
                                    onClick = {
                                        viewModel.gender.value = selectionOption
                                        expanded = false
                                    }
                                )
                            }
                        }
                    }


                    // DOB input with masking
                    DateOfBirthField(dob = dob, viewModel = viewModel)
                }
            }
        )
        // Show error if any
        uiState.errorMessage?.let {
            // This call is made outside the Scaffold on every recomposition in which
            // uiState.errorMessage is non-null. The dismiss callback is the shown path that hands
            // control back to the view model for that error.
            SnackBarComposables.ShowSnackBar(
                snackBarHostState = snackbarHostState,
                message = it,
                showActionButton = true,
                scope = scope,
                onDismiss = { viewModel.resetErrorMessage() }
            )
        }

        // The controller may be null when no software keyboard controller is provided, which is
        // why the call below uses ?.
        val keyboardController = LocalSoftwareKeyboardController.current
        // Keyed on Unit, this effect runs once when the screen enters composition, so the hide
        // request is not repeated when collected state changes.
        LaunchedEffect(Unit) {
            keyboardController?.hide()
        }
    }

    /**
     * Composable for the phone number input field with a clear icon.
     *
     * This text field allows the user to enter a phone number and provides a clear icon
     * to reset the input field.
     *
     * @param phoneNumber The current value of the phone number input, provided as a string.
     * @param viewModel The ViewModel managing the state of the phone number input.
     */
    @Composable
    fun PhoneNumber(
        phoneNumber: String,
        viewModel: PatientQuickAddViewModel
    ) {
        // Unlike the date-of-birth field, no filtering or length limit is applied here, and the
        // raw text goes straight to the view model. KeyboardType.Phone only chooses the keyboard
        // layout and does not restrict pasted text.
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { viewModel.phoneNumber.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            label = { Text("Phone number") },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Phone,
                    contentDescription = null
                )
            },
            trailingIcon = {
                if (phoneNumber.isNotEmpty()) {
                    // Clears the phone number in the view model; the field shows the empty value
                    // only after the caller passes the re-collected state back in.
                    IconButton(onClick = { viewModel.phoneNumber.value = "" }) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_clear_text),
                            contentDescription = "Clear"
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true
        )
        // Like the DOB helper, this Text is a sibling child of the caller's Column, so it is
        // spaced from the phone field by that Column's arrangement.
        Text(
            text = stringResource(com.solmero.R.string.phone_number_helper_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .height(IntrinsicSize.Min),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
