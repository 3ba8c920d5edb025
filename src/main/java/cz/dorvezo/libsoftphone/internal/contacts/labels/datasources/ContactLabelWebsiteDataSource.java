/*
 * Supplies the labels for contact website entries. It holds a fixed table that pairs each
 * persisted label text with an Android Website type constant, a resource-name prefix, and a fixed
 * lowercase name for each Android type. Through the ContactLabelDataSource contract, the table
 * lets stored labels and Android types be converted into each other.
 */
package cz.dorvezo.libsoftphone.internal.contacts.labels.datasources;

import android.content.res.Resources;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.libsoftphone.internal.contacts.labels.ContactLabelDataSource;

import java.util.Arrays;
import java.util.List;

public class ContactLabelWebsiteDataSource implements ContactLabelDataSource {

    /**
     * Built once and shared, and Arrays.asList makes it fixed-size, so add and remove throw.
     * TYPE_CUSTOM has no entry, so a custom type has no persistable label here, even though
     * localizeInAndroid still names it.
     */
    private static final List<TypeMapping> TYPE_MAPPINGS = Arrays.asList(
            TypeMapping.builder().persistableLabel("HOMEPAGE")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE).build(),
            TypeMapping.builder().persistableLabel("BLOG")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_BLOG).build(),
            TypeMapping.builder().persistableLabel("PROFILE")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_PROFILE).build(),
            TypeMapping.builder().persistableLabel("HOME")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_HOME).build(),
            TypeMapping.builder().persistableLabel("WORK")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_WORK).build(),
            TypeMapping.builder().persistableLabel("FTP")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_FTP).build(),
            TypeMapping.builder().persistableLabel("OTHER")
                    .androidType(ContactsContract.CommonDataKinds.Website.TYPE_OTHER).build()
    );

    @NonNull
    @Override
    public String getResourcePrefix() {
        // The same constant string comes back on every call, so resource names built from it stay
        // stable.
        return "dorvezo_contact_website_label_";
    }

    @NonNull
    @Override
    public List<TypeMapping> getTypeMappings() {
        return TYPE_MAPPINGS;
    }

    @Nullable
    @Override
    public String localizeInAndroid(final Resources resources, final int androidType) {
        switch (androidType) {
            case ContactsContract.CommonDataKinds.Website.TYPE_CUSTOM:
                return "custom";
            case ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE:
                return "homepage";
            case ContactsContract.CommonDataKinds.Website.TYPE_BLOG:
                return "blog";
            case ContactsContract.CommonDataKinds.Website.TYPE_PROFILE:
                return "profile";
            case ContactsContract.CommonDataKinds.Website.TYPE_HOME:
                return "home";
            case ContactsContract.CommonDataKinds.Website.TYPE_WORK:
                return "work";
            case ContactsContract.CommonDataKinds.Website.TYPE_FTP:
                return "ftp";
            case ContactsContract.CommonDataKinds.Website.TYPE_OTHER:
                return "other";
            // Any value that is not one of the Website type constants gives null, so callers must
            // handle a missing label.
            default:
                return null;
        }
    }

}
