/*
 * Wraps one string read from app resources and writes it into the resource table as a
 * single-element list. The row key is the resource name with the STRING suffix, so name app_name
 * gives "app_name:STRING".
 */
package com.google.assistant.appactions.testing.aatl.resource;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbj;
import com.google.android.gms.internal.aatl.zztn;
import com.google.android.gms.internal.aatl.zzzl;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class LocalizedString extends LocalizedResource {
    private final String value;

    public LocalizedString(@NonNull String value) {
        this.value = value;
    }

    @Override
    @NonNull
    public String generateId(@NonNull String resourceName) {
        return resourceName + ":" + zzbj.STRING.name();
    }

    @Override
    public void insertIntoResourceTable(
            String id, Locale locale,
            zztn<String, String, List<ResourceValue>> resourceTable) {
        ResourceValue[] values = {new ResourceValue(ResourceValueType.TYPE_STRING, value)};
        // A fresh list is built on each insert, so each table cell owns its own list. Its initial
        // capacity comes from zzzl.zzb, and it holds just the one value.
        List<ResourceValue> list = new ArrayList<>(zzzl.zzb(6L));
        Collections.addAll(list, values);
        resourceTable.zzb(generateId(id), this.localeToLocaleKey(locale), list);
    }
}
