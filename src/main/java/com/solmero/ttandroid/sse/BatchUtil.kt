package com.solmero.ttandroid.sse

/**
 * marks the given batch as [BatchUpdateHelper.onErrorOccurred] if errors occur in the given body and
 * calls [BatchUpdateHelper.flushBatch] after it's complete whether it was successful or not. Don't
 * use this if you want to control any errors or whether the flush occurs, this version is purely for
 * convenience.
 *
 * Also, try to keep actions in the body to a minimal such as *none* calling a network API as the
 * database is opened for the duration of this batch which could cause contention.
 *
 * @return the return value of body
 */
inline fun <T> BatchUpdateHelper.batch(body: (BatchUpdateHelper) -> T): T {
    // flushBatch runs in finally even when body throws. The error is flagged first so the flush
    // rolls back, and the exception is rethrown. The flush result is ignored.
    try {
        return body(this)
    } catch (e: Exception) {
        onErrorOccurred()
        throw e
    } finally {
        flushBatch()
    }
}
