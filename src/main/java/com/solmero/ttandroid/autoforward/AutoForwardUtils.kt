/*
 * Finds the user who ends up receiving for a given user by following do-not-disturb auto-forward
 * receiver ids. The blocking overload walks locally stored users and, if the chain leaves local
 * storage or loops, makes one server request for the starting user; the listener overload runs it
 * on Dispatchers.IO in TTKtx.instanceScope and reports to the listener.
 */
package com.solmero.ttandroid.autoforward

import androidx.annotation.WorkerThread
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import timber.log.Timber
import kotlin.jvm.JvmStatic

object AutoForwardUtils {
    @JvmStatic
    fun getFinalAutoForwardRecipientForUser(userId: String, orgId: String, listener: GenericActionListener<User, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    getFinalAutoForwardRecipientForUser(userId, orgId)
                }
                listener.onResult(result)
            } catch (t: Throwable) {
                listener.onFail(t)
            }
        }
    }

    @WorkerThread
    @Throws(TTException::class, JSONException::class)
    fun getFinalAutoForwardRecipientForUser(userId: String, orgId: String): User {
        //keep track of visited ids to prevent an infinite loop of auto forwarding users in case two+ users turn on auto forwarding for each other
        var nextUserId: String? = userId
        val visited = HashSet<String>()

        // Example: A forwards to B and B forwards to A; once A and B are visited the next id is A,
        // so the loop ends and the server lookup below runs for A.
        while (nextUserId !in visited) {
            // Never null here: it starts as userId, and a null or empty receiver id returns before
            // the loop repeats.
            visited.add(nextUserId!!)
            val user = TT.getInstance().userManager.getUserLocally(nextUserId, orgId)
            if (user == null) {
                break
            }
            nextUserId = user.dndAutoForwardReceiverId
            if (nextUserId.isNullOrEmpty()) return user
        }
        //user not in DB, get sender reply
        val response = TT.getInstance().httpManager.getUserRequest(userId, orgId)
        HttpUtils.throwIfNotSuccessful(response)
        Timber.d("AF user not in DB, server user response: %s", response)
        val senderReply = response.optJSONObject("reply") ?: throw TTException("JSON doesn't contain reply")
        return senderReply.optJSONArray("dnd_auto_forward_receivers").let {
            if ((it?.length() ?: 0) > 0) {
                // With a non-empty receiver array its last entry is returned; otherwise the sender
                // reply itself is parsed as the recipient.
                User.fromJson(it!!.getJSONObject(it.length() - 1))
            } else {
                User.fromJson(senderReply)
            }
        }
    }
}
