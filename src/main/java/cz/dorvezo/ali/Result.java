/*
 * Holds either an OK or an ERR value, built by ofOk and ofErr from Java or by native code through
 * the private constructor. The mIsOk flag decides which getter may be called, and getOk or getErr
 * on the wrong side throws IllegalStateException. isOk and isErr report the same flag.
 * mapOk and mapErr branch on those tests: they apply the mapper to that value, or else
 * build a result on the other side carrying the existing mErr or mOk.
 */
package cz.dorvezo.ali;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.function.Function;

/**
 * The class to hold a result of an operation.
 * The result can be either an error or a value.
 *
 * @param <T> the type of the successful value
 * @param <E> the type of the error value
 */
@SuppressWarnings("unused")
public final class Result<T, E> {

    @Nullable
    private final T mOk;
    @Nullable
    private final E mErr;

    /**
     * Set on every construction, and the only thing the getters check, since either stored value
     * may be null.
     */
    private final boolean mIsOk;

    /**
     * Used only by JNI call when returning a result from the native method.
     * The native method always sets the {@code isOk} value,
     * so use of one of the static methods {@link #ofOk} or {@link #ofErr} is not needed.
     *
     * @param ok    the OK value, may be {@code null} if the value is null.
     * @param err   the ERR value, may be {@code null} if the value is null.
     * @param isOk  {@code true} if this {@code Result} represents an OK value, {@code false} if it represents an ERR value.
     *
     * @see #ofErr(Object)
     * @see #ofOk(Object)
     */
    @JNI
    private Result(@Nullable T ok, @Nullable E err, boolean isOk) {
        mOk = ok;
        mErr = err;
        mIsOk = isOk;
    }

    /**
     * Creates a new {@code Result} representing an error.
     *
     * @param err the error value, may be {@code null}
     * @param <T> the type of the successful value
     * @param <E> the type of the error value
     * @return a new {@code Result} representing an error
     */
    public static <T, E> Result<T, E> ofErr(@Nullable E err) {
        // For example, ofErr("timeout") sets mIsOk to false, so getErr returns "timeout" and getOk
        // throws.
        return new Result<>(null, err, false);
    }

    /**
     * Creates a new {@code Result} representing a successful value.
     *
     * @param ok  the successful value, may be {@code null}
     * @param <T> the type of the successful value
     * @param <E> the type of the error value
     * @return a new {@code Result} representing a successful value
     */
    public static <T, E> Result<T, E> ofOk(@Nullable T ok) {
        return new Result<>(ok, null, true);
    }

    /**
     * Returns the OK value.
     *
     * @return the OK value, may be {@code null} if the value is null
     * @throws IllegalStateException if this {@code Result} represents an error value
     */
    @JNI
    @CheckResult
    public T getOk() {
        // Checks the flag rather than the value, so an OK result that holds null returns null here
        // instead of throwing.
        if (!mIsOk) {
            throw new IllegalStateException("Result is not OK");
        }
        return mOk;
    }

    /**
     * Returns the ERR value.
     *
     * @return the ERR value, may be {@code null} if the value is null
     * @throws IllegalStateException if this {@code Result} represents an OK value
     */
    @JNI
    @CheckResult
    public E getErr() {
        if (mIsOk) {
            throw new IllegalStateException("Result is not ERR");
        }
        return mErr;
    }

    /**
     * @return {@code true} if this {@code Result} represents an OK value.
     */
    @JNI
    @CheckResult
    public boolean isOk() {
        return mIsOk;
    }

    /**
     * @return {@code true} if this {@code Result} represents an ERR value.
     */
    @JNI
    @CheckResult
    public boolean isErr() {
        return !mIsOk;
    }

    /**
     * Maps the OK value of this {@code Result} using the specified mapper function.
     *
     * @param mapper the mapper function to apply to the OK value
     * @param <U>    the type of the mapped OK value
     * @return a new {@code Result} representing the mapped OK value
     * @throws NullPointerException if the mapper function is null
     */
    public <U> Result<U, E> mapOk(Function<T, U> mapper) {
        // The mapper is checked before branching, so a null mapper throws even when it would not
        // be applied.
        Objects.requireNonNull(mapper, "mapper cannot be null");
        if (isOk()) {
            // Example: ofOk(2).mapOk(x -> x * 10) yields an OK result holding 20. Any exception
            // from the mapper propagates to the caller.
            return new Result<>(mapper.apply(mOk), null, true);
        } else {
            return new Result<>(null, mErr, false);
        }
    }

    /**
     * Maps the ERR value of this {@code Result} using the specified mapper function.
     *
     * @param mapper the mapper function to apply to the ERR value
     * @param <U>    the type of the mapped ERR value
     * @return a new {@code Result} representing the mapped err value
     * @throws NullPointerException if the mapper function is null
     */
    public <U> Result<T, U> mapErr(Function<E, U> mapper) {
        Objects.requireNonNull(mapper, "mapper cannot be null");
        if (isErr()) {
            // Example: ofErr(404).mapErr(String::valueOf) yields an ERR result holding "404", with
            // the OK side left null.
            return new Result<>(null, mapper.apply(mErr), false);
        } else {
            return new Result<>(mOk, null, true);
        }
    }
}
