/*
 * Declares the display name that every entity exposes for presentation.
 */
package com.solmero.ttandroid.entity

interface BaseEntity {
    val displayName: String
}
