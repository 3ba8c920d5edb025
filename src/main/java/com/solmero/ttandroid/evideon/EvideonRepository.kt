/*
 * Sends smart-room control requests through the evideonService of the login's network data source.
 * The public methods are fixed presets: three expand a whiteboard component with a set component,
 * mode and value, and three send a navigate command with a set target. Both paths build the
 * endpoint URL by appending a path to baseUrl and pass apiKey and tenantId alongside a request
 * body that names the location. Callers supply the location, site and credential values on every
 * call; the class keeps no state besides login.
 */
package com.solmero.ttandroid.evideon

import com.solmero.network.model.request.evideon.ExecuteControlCommand
import com.solmero.network.model.request.evideon.WhiteboardExpandRequest
import com.solmero.ttandroid.login.Login
import java.io.IOException

class EvideonRepository(private val login: Login) {
    /**
     * Strings sent verbatim in request bodies; the #-prefixed values go out as commandValue with
     * the navigate command.
     */
    companion object {
        private const val CARE_CONSIDERATIONS_COMPONENT = "portrait-care-considerations-component"
        private const val MODE_COMPONENT_ALERT = "component_alert"
        private const val MEDICATIONS_COMPONENT = "medications"
        private const val MODE_CLINICAL_DETAIL = "clinical_detail"
        private const val COMMAND_NAVIGATE = "navigate"
        private const val COMMAND_VALUE_SCHEDULE = "#schedule"
        private const val COMMAND_VALUE_EDUCATION = "#start-first-education"
        private const val COMMAND_VALUE_RELAXATION = "#relaxation:harmonia-montage"
    }

    /**
     * Sends one control command for the location to the site's commands endpoint. commandValue may
     * be null, though every caller here passes a value.
     */
    private suspend fun executeControlCommand(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String,
        commandName: String,
        commandValue: String?,

    ) {
        // Construct the full URL
        val fullUrl = "${baseUrl}api/smartroom/site/$siteId/control/commands"

        // baseUrl is joined with no separator, so it must end in '/'. A base ending in '/' with
        // siteId 7 gives <base>api/smartroom/site/7/control/commands. siteId is inserted as is,
        // without escaping.
        login.networkDataSource.evideonService.executeControlCommand(
            url = fullUrl,
            apiKey = apiKey,
            tenantId = tenantId,
            request = ExecuteControlCommand(
                locationTitle = locationTitle,
                commandName = commandName,
                commandValue = commandValue
            )
        )
    }

    /**
     * Asks the site's whiteboard expand endpoint to open a component for the location; mode and
     * value are optional, and showMedications sends no value.
     */
    private suspend fun expandWhiteboard(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String,
        component: String,
        mode: String?,
        value: String?,

    ) {
        // Construct the full URL
        val fullUrl = "${baseUrl}api/smartroom/site/$siteId/control/whiteboard/expand"

        // Same joining rule as the command path, ending in /control/whiteboard/expand instead.
        login.networkDataSource.evideonService.expandWhiteboard(
            url = fullUrl,
            apiKey = apiKey,
            tenantId = tenantId,
            request = WhiteboardExpandRequest(
                locationTitle = locationTitle,
                component = component,
                mode = mode,
                value = value
            )
        )
    }

    @Throws(IOException::class)
    suspend fun showMobilityLevel(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Care considerations component in alert mode, with value mobility.
        expandWhiteboard(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,
            component = CARE_CONSIDERATIONS_COMPONENT,
            mode = MODE_COMPONENT_ALERT,
            value = "mobility"
        )
    }

    @Throws(IOException::class)
    suspend fun showFallRisk(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Same component and mode as showMobilityLevel; only the value differs, fall_risk.
        expandWhiteboard(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,
            component = CARE_CONSIDERATIONS_COMPONENT,
            mode = MODE_COMPONENT_ALERT,
            value = "fall_risk"
        )
    }

    @Throws(IOException::class)
    suspend fun showMedications(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Medications component in clinical detail mode; value is null here, unlike the alert
        // presets.
        expandWhiteboard(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,
            component = MEDICATIONS_COMPONENT,
            mode = MODE_CLINICAL_DETAIL,
            value = null
        )
    }

    @Throws(IOException::class)
    suspend fun navigateToSchedule(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Navigate command with the schedule target.
        executeControlCommand(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,
            commandName = COMMAND_NAVIGATE,
            commandValue = COMMAND_VALUE_SCHEDULE
        )
    }

    @Throws(IOException::class)
    suspend fun playAssignedEducation(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Same navigate command; only the target value differs from navigateToSchedule.
        executeControlCommand(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,

            commandName = COMMAND_NAVIGATE,
            commandValue = COMMAND_VALUE_EDUCATION
        )
    }

    @Throws(IOException::class)
    suspend fun navigateToRelaxation(
        locationTitle: String,
        siteId: String,
        tenantId: String,
        apiKey: String,
        baseUrl: String

    ) {
        // Third navigate preset. Another target needs a new constant in the companion and a method
        // shaped like these.
        executeControlCommand(
            locationTitle = locationTitle,
            siteId = siteId,
            tenantId = tenantId,
            apiKey = apiKey,
            baseUrl = baseUrl,

            commandName = COMMAND_NAVIGATE,
            commandValue = COMMAND_VALUE_RELAXATION
        )
    }
}
