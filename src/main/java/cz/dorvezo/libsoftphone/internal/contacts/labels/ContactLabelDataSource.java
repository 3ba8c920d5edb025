/*
 * One kind of contact detail (website, phone, ...) whose Android type constants are mapped to
 * labels that can be stored and to the resource names they are shown under.
 */
package cz.dorvezo.libsoftphone.internal.contacts.labels;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ContactLabelDataSource {

    /** Prefix of the string resources naming this kind's labels. */
    @NonNull
    String getResourcePrefix();

    @NonNull
    List<TypeMapping> getTypeMappings();

    /** The label Android itself uses for the type, or null when the type is not of this kind. */
    @Nullable
    String localizeInAndroid(Resources resources, int androidType);

    /** Pairs a label that can be stored with the Android type constant it stands for. */
    final class TypeMapping {
        @NonNull
        private final String mPersistableLabel;
        private final int mAndroidType;

        private TypeMapping(@NonNull String persistableLabel, int androidType) {
            mPersistableLabel = persistableLabel;
            mAndroidType = androidType;
        }

        @NonNull
        public static Builder builder() {
            return new Builder();
        }

        @NonNull
        public String getPersistableLabel() {
            return mPersistableLabel;
        }

        public int getAndroidType() {
            return mAndroidType;
        }

        public static final class Builder {
            private String mPersistableLabel;
            private int mAndroidType;

            private Builder() {
            }

            @NonNull
            public Builder persistableLabel(@NonNull String persistableLabel) {
                mPersistableLabel = persistableLabel;
                return this;
            }

            @NonNull
            public Builder androidType(int androidType) {
                mAndroidType = androidType;
                return this;
            }

            @NonNull
            public TypeMapping build() {
                if (mPersistableLabel == null) {
                    throw new IllegalStateException("persistableLabel is not set");
                }
                return new TypeMapping(mPersistableLabel, mAndroidType);
            }
        }
    }
}
