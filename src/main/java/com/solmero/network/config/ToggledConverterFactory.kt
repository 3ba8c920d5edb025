/*
 * A Retrofit converter factory that uses one of two factories, chosen by a switch read on every
 * conversion: the first while the switch is on, the second otherwise. A type the first factory
 * can't handle always goes to the second.
 */
package com.solmero.network.config

import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class ToggledConverterFactory(
    private val source: () -> Boolean,
    private val whenOn: Converter.Factory,
    private val whenOff: Converter.Factory,
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val on = whenOn.responseBodyConverter(type, annotations, retrofit)
        val off = whenOff.responseBodyConverter(type, annotations, retrofit) ?: return on
        if (on == null) return off
        return Converter<ResponseBody, Any?> { body -> (if (source()) on else off).convert(body) }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        @Suppress("UNCHECKED_CAST")
        val on = whenOn.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) as Converter<Any?, RequestBody>?
        @Suppress("UNCHECKED_CAST")
        val off = whenOff.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) as Converter<Any?, RequestBody>?
            ?: return on
        if (on == null) return off
        return Converter<Any?, RequestBody> { value -> (if (source()) on else off).convert(value) }
    }
}
