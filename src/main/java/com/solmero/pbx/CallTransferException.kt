/*
 * Lists the ways a call transfer can fail as IOException subtypes with fixed messages; only Closed
 * carries data, a reason that may be null and is printed as is.
 */
package com.solmero.pbx

import java.io.IOException

sealed class CallTransferException(message: String) : IOException(message) {
    data object Failed : CallTransferException("Transfer failed")
    data object NoRecipient : CallTransferException("No recipient was found")
    data object NotEstablished :
        CallTransferException("Unable to establish call with transfer recipient")

    class Closed(reason: String?) :
        CallTransferException("Transfer recipient call was closed with reason: $reason")
}
