/*
 * Maps each send-message error type to the string resource id shown to the user; unknown errors
 * fall back to a generic failed-status string.
 */
package com.solmero.conversation.utils

import com.solmero.R
import com.solmero.ttandroid.message.types.SendMessageErrorType

val SendMessageErrorType.messageRes: Int
    get() {
        // This `when` is an expression with no `else` branch, so adding an enum constant will not
        // compile until it gets a mapping here.
        return when (this) {
            SendMessageErrorType.AUTO_FORWARD_MAX_SIZE -> R.string.message_error_auto_forward_exceeded_max_group_size
            SendMessageErrorType.UNKNOWN -> com.solmero.sdk_common.R.string.message_status_failed
        }
    }
