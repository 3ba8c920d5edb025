/*
 * Converts between epoch milliseconds and the message, shift and VoIP timestamp strings, always
 * formatting in UTC. Message and shift strings are parsed with Instant.parse, while VoIP strings
 * go through voipFormat. Each throwing parser has an overload that returns the fallback on an
 * empty or unparsable string.
 */
package com.solmero.network.common

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format
import kotlinx.datetime.format.optional
import kotlinx.datetime.toLocalDateTime
import timber.log.Timber

@OptIn(ExperimentalTime::class)
internal object NetworkDateUtils {
  @Throws(IllegalArgumentException::class)
  fun messageTimeInMillis(dateTime: String): Long = Instant.parse(dateTime).toEpochMilliseconds()

  /**
   * An empty string returns fallback without logging, while a malformed string is logged and also
   * yields fallback.
   */
  fun shiftTimeInMillis(shiftTime: String, fallback: Long): Long {
    return runCatching {
      if (shiftTime.isNotEmpty()) shiftTimeInMillis(shiftTime) else fallback
    }.onFailure {
      Timber.w("Couldn't parse shift time: %s", shiftTime)
    }.getOrDefault(fallback)
  }

  /**
   * The parsed offset is applied before converting, so the result is the same instant whatever
   * offset the string was written with.
   */
  @Throws(IllegalArgumentException::class)
  fun voipTimeInMillis(voipTime: String): Long = voipFormat.parse(voipTime)
    .toInstantUsingOffset().toEpochMilliseconds()

  fun messageTimeInMillis(dateTime: String, fallback: Long): Long {
    return runCatching {
      if (dateTime.isNotEmpty()) messageTimeInMillis(dateTime) else fallback
    }.onFailure {
      Timber.w("Couldn't parse message time: %s", dateTime)
    }.getOrDefault(fallback)
  }

  fun voipTimeInMillis(voipTime: String, fallback: Long): Long {
    return runCatching {
      if (voipTime.isNotEmpty()) voipTimeInMillis(voipTime) else fallback
    }.onFailure {
      Timber.w("Couldn't parse voip time: %s", voipTime)
    }.getOrDefault(fallback)
  }

  @Throws(IllegalArgumentException::class)
  fun shiftTimeInMillis(shiftTime: String): Long = Instant.parse(shiftTime).toEpochMilliseconds()

  private val messageFormat = DateTimeComponents.Format {
    date(LocalDate.Formats.ISO)
    char('T')
    hour()
    char(':')
    minute()
    char(':')
    second()
    char('.')
    // Formatting writes one to three fraction digits, which is enough for the millisecond input of
    // messageDate.
    secondFraction(minLength = 1, maxLength = 3)
    offset(UtcOffset.Formats.ISO)
  }

  private val shiftFormat = DateTimeComponents.Format {
    date(LocalDate.Formats.ISO)
    char('T')
    hour()
    char(':')
    minute()
    char(':')
    second()
    // This format has no fraction field, so shiftTime(1500) ends its seconds at 01 and the 500 ms
    // are lost.
    offset(UtcOffset.Formats.ISO)
  }

  private val voipFormat = DateTimeComponents.Format {
    date(LocalDate.Formats.ISO)
    char('T')
    hour()
    char(':')
    minute()
    char(':')
    second()
    // This section is left out when the fraction is zero, so voipTime(1000) has no decimal part.
    optional {
      char('.')
      secondFraction()
    }
    // Parses an ISO offset as well as a four-digit one; formats as four digits.
    alternativeParsing({
      optional {
        offset(UtcOffset.Formats.ISO)
      }
    }) {
      // A missing offset parses as zero, and because fillVoipComponents always sets zero, voipTime
      // output ends in +0000.
      optional("+0000") {
        offset(UtcOffset.Formats.FOUR_DIGITS)
      }
    }
  }

  /**
   * LocalDateTime carries no offset, so these fillers set it to zero to match the UTC conversion
   * done by their callers.
   */
  private fun DateTimeComponents.fillMessageComponents(time: LocalDateTime) {
    setDate(time.date)
    setTime(time.time)
    setOffset(UtcOffset.ZERO)
  }

  private fun DateTimeComponents.fillShiftComponents(time: LocalDateTime) {
    setDate(time.date)
    setTime(time.time)
    setOffset(UtcOffset.ZERO)
  }

  private fun DateTimeComponents.fillVoipComponents(time: LocalDateTime) {
    setDate(time.date)
    setTime(time.time)
    setOffset(UtcOffset.ZERO)
  }

  /**
   * A zero ISO offset is written as Z, which Instant.parse accepts when messageTimeInMillis reads
   * the string back.
   */
  fun messageDate(millis: Long): String = Instant.fromEpochMilliseconds(millis)
    .toLocalDateTime(TimeZone.UTC).let {
      messageFormat.format { fillMessageComponents(it) }
    }

  fun shiftTime(shiftMillis: Long): String = Instant.fromEpochMilliseconds(shiftMillis)
    .toLocalDateTime(TimeZone.UTC).let {
      shiftFormat.format { fillShiftComponents(it) }
    }

  fun voipTime(voipMillis: Long): String = Instant.fromEpochMilliseconds(voipMillis)
    .toLocalDateTime(TimeZone.UTC).let {
      voipFormat.format { fillVoipComponents(it) }
    }
}
