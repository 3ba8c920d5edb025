/*
 * Stand-in for androidx.sqlite:sqlite-ktx's transaction extension, which the build's repository
 * does not serve. Delete this file when that artifact is added to build/deps.txt.
 */
package androidx.sqlite.db

/**
 * Runs body in a transaction that is marked successful when body returns without throwing.
 */
inline fun <T> SupportSQLiteDatabase.transaction(
    exclusive: Boolean = true,
    body: SupportSQLiteDatabase.() -> T
): T {
    if (exclusive) {
        beginTransaction()
    } else {
        beginTransactionNonExclusive()
    }
    try {
        val result = body()
        setTransactionSuccessful()
        return result
    } finally {
        endTransaction()
    }
}
