package com.solmero.ttandroid.http.retrofit;

import androidx.annotation.NonNull;

import com.solmero.ttandroid.http.models.PatientContactInfo;
import com.solmero.ttandroid.http.models.request.user.GetUsersRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import timber.log.Timber;

final class UserApis {

    private UserApis() {
    }

    /**
     * The patient and their contacts, created in organization orgId. The parameters are in the
     * order the callers pass them through HttpManager.createPatient.
     */
    static Call<JSONObject> createPatient(@NonNull UserService userService, List<PatientContactInfo> patientContacts, String dob,
                                          String firstName, String gender, String lastName, String mrn, String phoneNumber, String orgId) {
        final JSONObject body = new JSONObject();
        try {
            body.put("first_name", firstName);
            body.put("last_name", lastName);
            body.put("dob", dob);
            body.put("gender", gender);
            body.put("mrn", mrn);
            body.put("phone_number", phoneNumber);
            final JSONArray contacts = new JSONArray();
            if (patientContacts != null) {
                for (PatientContactInfo contact : patientContacts) {
                    contacts.put(contact.getJSON());
                }
            }
            body.put("contacts", contacts);
        } catch (JSONException e) {
            Timber.e(e, "createPatient");
        }
        return userService.createPatient(body, orgId);
    }

    static JSONObject getBulkUsers(@NonNull UserService userService, List<String> userIds, String orgId, boolean hasMetadata) {
        return HttpUtils.executeToJson(userService.getBulkUsers(orgId, new GetUsersRequest(userIds, hasMetadata), hasMetadata));
    }
}
