/*
 * Wraps the Android ContactsContract provider for three tasks: inserting a device contact with a
 * name, mobile number and photo in one batch, reading the largest display-photo size the provider
 * allows, and deleting every contact that matches a phone number. Each function works only through
 * the caller's ContentResolver and keeps no state, so the calls can come in any order.
 */
package com.solmero.utils

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.OperationApplicationException
import android.net.Uri
import android.os.RemoteException
import android.provider.ContactsContract
import androidx.annotation.Px

object TTContactsContractUtil {

    /**
     * Add a contact to the phone contacts. Will throw SecurityException if the necessary WRITE
     * permissions have not been granted.
     *
     * @param contentResolver The ContentResolver.
     * @param phoneNumber The phone number string.
     * @param displayName The people's display name.
     * @param avatarBytes The avatar's bytes.
     * @return True if the contact was successfully added, false otherwise.
     * @throws SecurityException if WRITE permissions have not been granted.
     */
    @Throws(OperationApplicationException::class, RemoteException::class)
    fun addContact(
        contentResolver: ContentResolver,
        phoneNumber: String,
        displayName: String,
        avatarBytes: ByteArray?): Boolean {
        // The three data rows find their raw contact by its position in this list, so the raw
        // contact insert must stay at index 0.
        val ops = ArrayList<ContentProviderOperation>()

        // With a null account type and name, the raw contact belongs to no sync account.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build())

        // Back reference 0 sets RAW_CONTACT_ID to the ID made by operation 0; the whole display
        // name is stored in the given-name column.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName).build())

        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build())

        // This row is added even when avatarBytes is null, and PHOTO is then stored as null.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValueBackReference(ContactsContract.CommonDataKinds.Photo.RAW_CONTACT_ID, 0)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, avatarBytes).build())

        val results = contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
        // Only the raw contact insert is checked: a non-null URI there gives true, while an empty
        // result list or a null URI gives false.
        val result = results.firstOrNull()

        if (result != null && result.uri != null)
            return true

        return false
    }

    /**
     * Returns DISPLAY_MAX_DIM in pixels, or fallback when the query gives no cursor, the cursor
     * has no rows, or the column is absent; use closes the cursor on each return, including the
     * early ones inside the lambda.
     */
    @Px
    fun getMaxContactPhotoSize(contentResolver: ContentResolver, @Px fallback: Int): Int {
        contentResolver.query(
            ContactsContract.DisplayPhoto.CONTENT_MAX_DIMENSIONS_URI,
            arrayOf(ContactsContract.DisplayPhoto.DISPLAY_MAX_DIM), null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return fallback
            val columnIndex = cursor.getColumnIndex(ContactsContract.DisplayPhoto.DISPLAY_MAX_DIM)
            if (columnIndex < 0) return fallback
            return cursor.getInt(columnIndex)
        }
        return fallback
    }

    /**
     * Finds contacts whose numbers match phoneNumber, deletes each one through its lookup URI and
     * returns the sum of deleted rows, which is 0 when nothing matches or there is no cursor.
     */
    fun removeContact(contentResolver: ContentResolver, phoneNumber: String): Int {
        var totalRemoved = 0
        // The number is URI-encoded so that characters such as + or spaces stay inside one path
        // segment.
        contentResolver.query(
            Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber)),
            arrayOf(ContactsContract.PhoneLookup.LOOKUP_KEY), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // contactUri holds the lookup key string, not a URI; getColumnIndexOrThrow throws
                // if the column is missing.
                val contactUri = cursor.getString(
                    cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.LOOKUP_KEY))
                val contactUriWithId = Uri.withAppendedPath(
                    ContactsContract.Contacts.CONTENT_LOOKUP_URI,
                    contactUri)

                totalRemoved += contentResolver.delete(contactUriWithId, null, null)
            }
        }
        return totalRemoved
    }
}
