package com.google.assistant.appactions.testing.aatl.resource;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.aatl.zzbj;
import com.google.android.gms.internal.aatl.zzpv;
import com.google.android.gms.internal.aatl.zztn;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Holds a string array read from app resources and writes it into the resource table as one cell.
 * The row is the resource name with the array type suffix, the column is the locale key, and the
 * value is the list of strings, each wrapped as a TYPE_STRING ResourceValue.
 */
public final class LocalizedArray extends LocalizedResource {
    /**
     * Stored as the caller's array without copying. Element order here is the order written into
     * the table.
     */
    String[] values;

    LocalizedArray(String[] values) {
        this.values = values;
    }

    @Override
    @NonNull
    public String generateId(@NonNull String resourceName) {
        return resourceName + ":" + zzbj.STRING_ARRAY.name();
    }

    @Override
    public void insertIntoResourceTable(
            String id,
            Locale locale,
            zztn<String, String, List<ResourceValue>> resourceTable) {
        zzpv<ResourceValue> values = new zzpv<>();
        Arrays.stream(this.values).forEach(
                value -> values.zze(
                        new ResourceValue(ResourceValueType.TYPE_STRING, value)
                )
        );
        // Even an empty array leads to a table insert under this row and column.
        resourceTable.zzb(generateId(id), localeToLocaleKey(locale), values.zzh());
    }
}
