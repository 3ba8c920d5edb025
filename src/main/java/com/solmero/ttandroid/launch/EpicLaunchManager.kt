/*
 * Turns launch parameters into app models. A patient lookup chains three calls: it fetches details
 * by patient id, searches the org's patient context by the returned MRN, then loads the first hit
 * in full. A provider lookup fetches the user record, parses it for the given org, and saves it to
 * the local roster database before returning it.
 */
package com.solmero.ttandroid.launch

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.network.model.request.patientcontext.PatientContextSearchRequest
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.ttandroid.User
import com.solmero.ttandroid.db.RosterDaoUtils
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

/**
 * ioDispatcher defaults to Dispatchers.IO, and both suspend methods switch to it with withContext,
 * so every network call and database write runs there.
 */
class EpicLaunchManager(
    private val login: Login,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    suspend fun findPatientForPCM(
        patientId: String,
        patientIdType: String,
        orgId: String
    ): PatientContext = withContext(ioDispatcher) {
        val pcmResponse =
            login.httpManager.epicLaunchService.getPatientInformation("pcm", patientId, patientIdType)

        val searchResponse = login.httpManager.patientContextService.search(
            orgId, PatientContextSearchRequest(pcmResponse.mrn, 0)
        )

        // If the search has no hits, first() throws NoSuchElementException and the lookup ends
        // with that exception.
        val patientInfo = searchResponse.hits.first()

        login.httpManager.patientContextService.getPatient(patientInfo.id, orgId)
    }

    suspend fun findProviderForCall(userId: String, orgId: String): User = withContext(ioDispatcher) {
        val lookupUserResponse = login.httpManager.userService.lookupUser(userId)

        // The as cast throws ClassCastException if reply is not a JsonObject, and no database
        // write happens in that case.
        val user = User.fromJson(
            KotlinxJsonObjectAdapter.toJSONObject(lookupUserResponse.reply as JsonObject),
            orgId
        )

        val db = login.databaseHelper.roomDatabase
        db.beginTransaction()
        try {
            RosterDaoUtils.insertUser(db.openHelper.writableDatabase, user)
            db.setTransactionSuccessful()
        } finally {
            // endTransaction runs in finally, so the transaction is closed even when the insert
            // throws. Without setTransactionSuccessful the insert is rolled back, and the
            // exception reaches the caller instead of the user.
            db.endTransaction()
        }

        user
    }
}
