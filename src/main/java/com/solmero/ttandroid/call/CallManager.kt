/*
 * Wraps the call service's VoIP and call-log endpoints as blocking methods meant for worker
 * threads. Each builds a call on the service and runs it through HttpUtils.executeOrThrow. It then
 * returns the reply field of the response body, the body itself, or the whole response. The only
 * asynchronous entry point is the listener overload of getCallLog, which runs the blocking version
 * on Dispatchers.IO within TTKtx.instanceScope and passes the result or any thrown error to the
 * listener.
 */
package com.solmero.ttandroid.call

import androidx.annotation.IntRange
import androidx.annotation.WorkerThread
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.calllog.CallLogPageResult
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.request.call.AddParticipantsToVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.AnswerVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.EndVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.PostCallRequest
import com.solmero.ttandroid.http.models.request.call.StartQuickVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.StartVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.UpdateVoipCallRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.call.JoinVoipCallResponse
import com.solmero.ttandroid.http.models.response.call.StartVoipCallResponse
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.http.retrofit.HttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.io.IOException

/**
 * Keeps no state beyond the injected HttpManager, whose callService backs every method except
 * getCallLog and postCallLog; those two look up TT.getInstance().httpManager at call time.
 */
class CallManager internal constructor(private val httpManager: HttpManager) {

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun startQuickVoipCall(request: StartQuickVoipCallRequest): StartVoipCallResponse {
        // The !! turns a response without a body into a NullPointerException, so a returned value
        // always comes from a parsed body's reply.
        return HttpUtils.executeOrThrow(httpManager.callService.startQuickVoipCall(request))
            .body()!!.reply
    }

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun joinVoipCall(roomName: String): JoinVoipCallResponse {
        return HttpUtils.executeOrThrow(httpManager.callService.joinVoipCall(roomName))
            .body()!!.reply
    }

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun startVoipCall(request: StartVoipCallRequest): StartVoipCallResponse {
        return HttpUtils.executeOrThrow(httpManager.callService.startVoipCall(request))
            .body()!!.reply
    }

    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun updateVoipCall(roomName: String, request: UpdateVoipCallRequest): Void? {
        // A Void body carries no data, so the return value only confirms that executeOrThrow did
        // not throw.
        return HttpUtils.executeOrThrow(httpManager.callService.updateVoipCall(roomName, request))
            .body()
    }

    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun answerVoipCall(roomName: String, request: AnswerVoipCallRequest): Void? {
        return HttpUtils.executeOrThrow(httpManager.callService.answerVoipCall(roomName, request))
            .body()
    }

    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun endVoipCall(
        xFeatures: String?,
        roomName: String,
        request: EndVoipCallRequest
    ): Void? {
        return HttpUtils.executeOrThrow(httpManager.callService.endVoipCall(xFeatures, roomName, request))
            .body()
    }

    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun addParticipantsToVoipCall(
        roomName: String,
        request: AddParticipantsToVoipCallRequest
    ): Void? {
        return HttpUtils.executeOrThrow(httpManager.callService.addParticipantsToVoipCall(roomName, request))
            .body()
    }

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun getCallLog(
        orgId: String,
        page: String?,
        @IntRange(from = 1, to = 50) pageSize: Int,
        network: String?
    ): CallLogPageResult {
        // Both the body and its reply are asserted non-null, so even an empty page must arrive as
        // a reply object or this throws NullPointerException.
        return HttpUtils.executeOrThrow(
            TT.getInstance().httpManager.callService.getCallLog(orgId, page, pageSize, network)
        ).body()!!.reply!!
    }

    fun getCallLog(
        orgId: String,
        page: String?,
        pageSize: Int,
        network: String?,
        listener: GenericActionListener<CallLogPageResult, Throwable>
    ) {
        TTKtx.instanceScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    getCallLog(orgId, page, pageSize, network)
                }
                // onResult runs only after the IO work returns normally; every Throwable, network
                // or otherwise, goes to onFail instead.
                listener.onResult(result)
            } catch (error: Throwable) {
                listener.onFail(error)
            }
        }
    }

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun postCallLog(orgId: String, postCallRequest: PostCallRequest): Response<Void?> {
        // Returns the raw Response rather than unwrapping the body, so callers can inspect status
        // and headers themselves.
        return HttpUtils.executeOrThrow(
            TT.getInstance().httpManager.callService
                .postCallLog(orgId, postCallRequest)
        )
    }
}
