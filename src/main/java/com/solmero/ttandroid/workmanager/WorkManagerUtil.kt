/*
 * Builds the work tags and input key that SDK workers share, and sorts exceptions into permanent
 * failures versus errors worth retrying.
 */
package com.solmero.ttandroid.workmanager

import com.solmero.ttandroid.exceptions.TTNetworkException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

internal object WorkManagerUtil {

    const val TAG_TC_SDK = "TC_SDK"
    const val LOGIN_USER_ID = "login_user_id"

    fun getLoginTag(userId: String) = "$TAG_TC_SDK:login:$userId"

    fun getOrgTag(orgId: String) = "$TAG_TC_SDK:org:$orgId"

    /**
     * Returns true when the work should stop for good. That means a 4xx status other than 440 from
     * either exception type, or any exception not listed. Network, I/O and cancellation errors
     * give false so the caller retries.
     */
    fun isFailure(e: Exception): Boolean {
        return when (e) {
            is TTNetworkException -> isClientErrorStatus(e.status)
            is HttpException -> isClientErrorStatus(e.code())
            is SocketException,
            is SocketTimeoutException,
            is UnknownHostException,
            is IOException,
            is CancellationException -> {
                false
            }
            else -> true
        }
    }

    /**
     * Example: 404 gives true, while 440 and 500 give false.
     */
    private fun isClientErrorStatus(status: Int): Boolean {
        return status != 440 && status in 400..499
    }
}
