/*
 * Adds an id, an organisation id and an optional avatar to a named entity.
 */
package com.solmero.ttandroid.entity

interface TCEntity : BaseEntity {
    val id: String
    val orgId: String
    val avatarUrl: String?
}
