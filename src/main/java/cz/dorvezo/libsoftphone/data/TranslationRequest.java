/*
 * Builds TranslationRequest objects. A request is either keyed, by a string key or an Android
 * string resource's entry name, or raw, by literal text, and each carries an argument list. The
 * Builder fills in the request object directly, and build returns that same object. Any call on
 * the builder after build therefore changes a request that was already handed out.
 */
package cz.dorvezo.libsoftphone.data;

import android.content.Context;

import androidx.annotation.StringRes;

import cz.dorvezo.ali.JNI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@JNI
public interface TranslationRequest {

    class Builder {

        public static Builder keyed(String key) {
            KeyedTranslationRequest request = new KeyedTranslationRequest();
            request.key = key;
            request.args = new ArrayList<>();
            return new Builder(request);
        }

        public static Builder keyed(
                Context context, @StringRes int resourceId) {
            KeyedTranslationRequest request = new KeyedTranslationRequest();
            // Uses the resource entry name, not its text: for R.string.hello_title the key becomes
            // "hello_title".
            request.key = context.getResources().getResourceEntryName(resourceId);
            request.args = new ArrayList<>();
            return new Builder(request);
        }

        public static Builder raw(String raw) {
            RawTranslationRequest request = new RawTranslationRequest();
            request.raw = raw;
            request.args = new ArrayList<Object>();
            return new Builder(request);
        }

        private final TranslationRequest mRequest;

        private Builder(TranslationRequest request) {
            mRequest = request;
        }

        /**
         * Keyed requests get the count. Raw requests throw IllegalStateException instead of
         * silently ignoring it.
         */
        public Builder count(int count) {
            if (mRequest instanceof KeyedTranslationRequest) {
                ((KeyedTranslationRequest) mRequest).count = count;
            }
            if (mRequest instanceof RawTranslationRequest) {
                throw new IllegalStateException("RawTranslationRequest does not support count");
            }
            return this;
        }

        /**
         * Appends to any earlier arguments rather than replacing them, so args("a") followed by
         * args("b") gives [a, b].
         */
        public Builder args(List<Object> args) {
            if (mRequest instanceof KeyedTranslationRequest) {
                ((KeyedTranslationRequest) mRequest).args.addAll(args);
                return this;
            }
            if (mRequest instanceof RawTranslationRequest) {
                ((RawTranslationRequest) mRequest).args.addAll(args);
            }
            return this;
        }

        public Builder args(Object... args) {
           // Wraps the varargs array as a list and delegates; addAll then copies the elements into
           // the request's own list.
           return args(Arrays.asList(args));
        }

        /**
         * Returns the builder's own request instance, not a copy.
         */
        public TranslationRequest build() {
            return mRequest;
        }
    }
}
