/*
 * Exposes the annotation list stored under one attribute key on Ktor requests, both on builders
 * and on sent requests. It returns an empty list when the attribute is absent.
 */
package de.jensklingenberg.ktorfit

import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

public val annotationsAttributeKey: AttributeKey<List<Any>> = AttributeKey("__ktorfit_attribute_annotations")

/**
 * Returns the annotations of the request, or an empty list if none were set.
 * This can be useful if you want to intercept the request.
 */
public val HttpRequestBuilder.annotations: List<Any>
    get() = attributes.getOrNull(annotationsAttributeKey) ?: emptyList()


public val HttpRequest.annotations: List<Any>
    get() = attributes.getOrNull(annotationsAttributeKey) ?: emptyList()
