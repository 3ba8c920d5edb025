package com.solmero.network.config

import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.http.Url

/**
 * Sets the base url, adding a forward slash to its end if it is missing.
 */
fun Ktorfit.Builder.baseUrl(url: Url): Ktorfit.Builder =
    baseUrl(url = url.toString().let { if (!it.endsWith("/")) "$it/" else it })
