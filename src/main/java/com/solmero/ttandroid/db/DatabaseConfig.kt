package com.solmero.ttandroid.db

/**
 * Configuration for the database.
 * @param encrypted [DatabaseConfig.encrypted] true if the database should be encrypted.
 * @param allowMainThread [DatabaseConfig.allowMainThread] should the database be interactable on the main thread?
 */
data class DatabaseConfig(
    val encrypted: Boolean = true,
    val allowMainThread: Boolean = true,
)
