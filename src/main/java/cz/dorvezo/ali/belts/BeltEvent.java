/*
 * One thing a belt delivered, as BeltLiveData posts it: a value, an error text or the end.
 */
package cz.dorvezo.ali.belts;

import androidx.annotation.NonNull;

public abstract class BeltEvent<T> {

    private BeltEvent() {
    }

    public static final class DataBeltEvent<T> extends BeltEvent<T> {
        private final T mData;

        private DataBeltEvent(T data) {
            mData = data;
        }

        @NonNull
        public static <T> DataBeltEvent<T> of(T data) {
            return new DataBeltEvent<>(data);
        }

        public T getData() {
            return mData;
        }
    }

    public static final class ErrorBeltEvent<T> extends BeltEvent<T> {
        @NonNull
        private final String mError;

        private ErrorBeltEvent(@NonNull String error) {
            mError = error;
        }

        @NonNull
        public static <T> ErrorBeltEvent<T> of(@NonNull String error) {
            return new ErrorBeltEvent<>(error);
        }

        @NonNull
        public String getError() {
            return mError;
        }
    }

    public static final class CompleteBeltEvent<T> extends BeltEvent<T> {
        @SuppressWarnings("rawtypes")
        private static final CompleteBeltEvent INSTANCE = new CompleteBeltEvent();

        private CompleteBeltEvent() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public static <T> CompleteBeltEvent<T> getInstance() {
            return INSTANCE;
        }
    }
}
