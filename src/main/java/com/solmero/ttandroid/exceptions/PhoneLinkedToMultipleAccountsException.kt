/*
 * An Exception whose message is also kept as the displayMessage property.
 */
package com.solmero.ttandroid.exceptions

data class PhoneLinkedToMultipleAccountsException(val displayMessage: String) : Exception(displayMessage)
