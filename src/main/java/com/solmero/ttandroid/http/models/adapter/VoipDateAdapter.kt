package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField

/**
 * VoIP dates are ISO date-times in UTC with an optional second fraction and an offset written as
 * "+0000" or "+00:00", e.g. "2024-01-02T03:04:05.678+0000".
 */
class VoipDateAdapter {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class VoipDate

    @FromJson
    @VoipDate
    @Suppress("unused")
    fun fromJson(voipDate: String): Long = OffsetDateTime.parse(voipDate, parser).toInstant().toEpochMilli()

    /**
     * Encoding writes UTC with a four-digit offset; a whole second has no fraction.
     */
    @ToJson
    @Suppress("unused")
    fun toJson(@VoipDate dateMillis: Long): String = formatter.format(Instant.ofEpochMilli(dateMillis).atOffset(ZoneOffset.UTC))

    private companion object {
        val parser: DateTimeFormatter = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral('T')
            .appendPattern("HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .optionalStart().appendOffset("+HH:MM", "Z").optionalEnd()
            .optionalStart().appendOffset("+HHMM", "Z").optionalEnd()
            .parseDefaulting(ChronoField.OFFSET_SECONDS, 0)
            .toFormatter()
        val formatter: DateTimeFormatter = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral('T')
            .appendPattern("HH:mm:ss")
            .optionalStart().appendFraction(ChronoField.MILLI_OF_SECOND, 0, 3, true).optionalEnd()
            .appendOffset("+HHMM", "+0000")
            .toFormatter()
    }
}
