package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.org.Organization

/**
 * Event to declare [Organization]s has been removed.
 */
class OrganizationsRemovedEvent(val organizations: Collection<Organization>) : OrganizationEvent
