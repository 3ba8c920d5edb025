/*
 * Event pairing an Organization with one OrgSetting. As a plain class, two instances never compare
 * equal by content.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting

internal class OrgSettingValueUpdatedEvent(val organization: Organization, val orgSetting: OrgSetting) : Event
