/*
 * Derives an HttpClient from the one held in NetworkConfig by calling its config method, installs
 * header-level logging only when network logs are enabled, and then applies any configuration the
 * caller passes in.
 */
package com.solmero.network.config

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging

/**
 * Factory for creating pre-configured Ktor HTTP clients.
 */
object KtorClientFactory {
    /**
     * Default Ktor client configuration taken from [NetworkConfig].
     */
    fun create(
        networkConfig: NetworkConfig,
        configureKtor: HttpClientConfig<*>.() -> Unit = {}
    ): HttpClient =
        networkConfig.httpClient.config {
            if (networkConfig.enableNetworkLogs) {
                install(Logging) {
                    logger = Logger.DEFAULT
                    level = LogLevel.HEADERS
                }
            }
            // Runs after the logging install, so callers can add plugins such as response
            // validation, or override settings, on top of these defaults.
            configureKtor()
        }
}
