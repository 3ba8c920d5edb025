package com.google.assistant.appactions.testing.aatl.resource;

import android.content.res.Resources;

import androidx.annotation.NonNull;

/**
 * Maps resource type names to factories that read a value by id from a given Resources and wrap it
 * for the resource table. ResourceExtractor looks constants up by name, so a type is supported
 * only if a constant of that name exists here.
 */
public enum LocalizedResourceTypes {
    @NonNull ARRAY  {
        @Override
        public LocalizedResource createFromResources(Resources resources, int resourceId) {
            return new LocalizedArray(resources.getStringArray(resourceId));
        }
    },
    @NonNull STRING {
        @Override
        public LocalizedResource createFromResources(Resources resources, int resourceId) {
            return new LocalizedString(resources.getString(resourceId));
        }
    },
    /**
     * Read through getString, so a boolean resource becomes a LocalizedString and is stored under
     * the STRING id suffix.
     */
    @NonNull BOOL {
        @Override
        public LocalizedResource createFromResources(Resources resources, int resourceId) {
            return new LocalizedString(resources.getString(resourceId));
        }
    };

    @NonNull public abstract LocalizedResource createFromResources(
            @NonNull Resources resources, int resourceId);
}
