/*
 * Shows a modal password prompt for a given email. The caller owns the outcome through onSubmit
 * and onDismiss and controls the error outline and busy state. The typed password is held inside
 * the composable, and submission is gated on it being non-blank. While loading is set, every way
 * of submitting or dismissing is disabled.
 */
package com.solmero.standin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.solmero.R

/**
 * Dialog asking the user for the password of [email].
 * While [loading] is set, the dialog cannot be submitted or dismissed.
 */
@Composable
fun StandInPasswordDialog(
    email: String,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
    isError: Boolean = false,
    loading: Boolean = false
) {
    // The text is kept with remember, so it survives recomposition but starts empty again whenever
    // the dialog re-enters composition. Setting isError does not clear it.
    var password by remember { mutableStateOf("") }
    // This is recomputed on each recomposition, so the button and the Done key both see the latest
    // text and flag. For example, "   " is blank and cannot be submitted, and "abc" cannot be
    // submitted while loading is true.
    val canSubmit = password.isNotBlank() && !loading

    // onDismissRequest covers the back press and taps outside the dialog, and it is ignored while
    // loading so the dialog stays up during a pending submit.
    AlertDialog(
        title = { Text(stringResource(R.string.stand_in_enter_your_password)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("$email:")
                // The Done key repeats the button's canSubmit check, so the keyboard cannot submit
                // what the disabled button would block. The password text is masked on screen.
                OutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    singleLine = true,
                    keyboardActions = KeyboardActions(
                        onDone = { if (canSubmit) onSubmit(password) }
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    visualTransformation = PasswordVisualTransformation(),
                    isError = isError,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        },
        confirmButton = {
            TextButton(
                enabled = canSubmit,
                onClick = { onSubmit(password) }
            ) {
                Text(stringResource(R.string.submit))
            }
        },
        dismissButton = {
            TextButton(enabled = !loading, onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        onDismissRequest = { if (!loading) onDismiss() }
    )
}
