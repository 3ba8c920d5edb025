/*
 * Reads the device address book through the contacts content provider and turns each visible
 * contact into a ContactLookup. retrieveDeviceContacts picks a query from the filter text: all
 * visible contacts, or matches by name and by email. For each row, getContactLookupFromCursorRow
 * runs separate queries for that contact's emails and phones. It then chooses one identifier,
 * preferring the first phone, then the first email, then the raw contact id. Phones are kept as
 * digits only for PBX callers and are otherwise normalized to E.164 when possible; no state is
 * kept between calls besides the fixed projection arrays.
 */
package com.solmero.search.logic

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Process
import android.provider.ContactsContract
import android.util.Patterns
import androidx.annotation.VisibleForTesting
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.ui.TTPatterns
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale
import timber.log.Timber

object DeviceContactsUtil {
    const val MINIMUM_RECORDS = 1

    /**
     * Projection used by both contact queries; getContactLookupFromCursorRow expects exactly these
     * columns on every row it reads.
     */
    private val contactColumns = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.LOOKUP_KEY,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.HAS_PHONE_NUMBER
    )

    private val contactIdColumns = arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID)

    /**
     * Collects the contact's non-empty email addresses in provider order, and returns an empty
     * list when the query yields no cursor or no rows.
     */
    private fun getEmails(context: Context, contactId: String): MutableList<String> {
        val emails = mutableListOf<String>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
            arrayOf(contactId),
            null
        )?.use {
            while (it.moveToNext()) {
                val email = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.ADDRESS))
                if (!email.isNullOrEmpty()) {
                    emails.add(email)
                }
            }
        }
        return emails
    }

    /**
     * Collects the contact's non-empty numbers. With isPbx every non-digit is stripped, so "+1
     * (555) 010-2000" becomes "15550102000". Otherwise the number is converted to E.164, and the
     * typed text is kept when that conversion returns null.
     */
    private fun getPhones(context: Context, contactId: String, isPbx: Boolean): MutableList<String> {
        val phones = mutableListOf<String>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
            arrayOf(contactId),
            null
        )?.use {
            while (it.moveToNext()) {
                val phone = it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                if (!phone.isNullOrEmpty()) {
                    phones.add(
                        if (isPbx) phone.replace("[^\\d]".toRegex(), "")
                        else getNumberAsE164(phone, SolmeRoApplication.app.phoneNumberUtil) ?: phone
                    )
                }
            }
        }
        return phones
    }

    /**
     * Empty filter text returns every contact in a visible group, sorted by display name.
     * Otherwise emails are searched first, and with no email hit only names are searched. The
     * filter is wrapped as %text% and both sides go through UPPER, so it matches anywhere in the
     * value, ignoring case.
     */
    private fun queryContacts(context: Context, filterText: String): Cursor? {
        return if (filterText.isEmpty()) {
            context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                contactColumns,
                ContactsContract.Contacts.IN_VISIBLE_GROUP + "=?",
                arrayOf("1"),
                ContactsContract.Contacts.DISPLAY_NAME
            )
        } else {
            val contactIds = findContactIdsByEmail(context, filterText)
            if (contactIds.isNullOrEmpty()) {
                queryContactsByName(context, filterText)
            } else try {
                // Matches by name, or by the ids of contacts whose email matched
                context.contentResolver.query(
                    ContactsContract.Contacts.CONTENT_URI,
                    contactColumns,
                    "( UPPER(${ContactsContract.Contacts.DISPLAY_NAME}) LIKE UPPER(?)" +
                            " OR ${ContactsContract.Contacts._ID} IN (\$_token_for_in)"
                                .replace("\$_token_for_in", contactIds) +
                            ") AND ${ContactsContract.Contacts.IN_VISIBLE_GROUP}=1",
                    arrayOf(String.format("%%%s%%", filterText)),
                    ContactsContract.Contacts.DISPLAY_NAME
                )
            } catch (e: Exception) {
                // If the combined name-or-id query throws, the name-only search still gives the
                // caller a cursor.
                queryContactsByName(context, filterText)
            }
        }
    }

    private fun queryContactsByName(context: Context, filterText: String): Cursor? {
        return context.contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            contactColumns,
            " UPPER(${ContactsContract.Contacts.DISPLAY_NAME}) LIKE UPPER(?) AND ${ContactsContract.Contacts.IN_VISIBLE_GROUP}=1",
            arrayOf(String.format("%%%s%%", filterText)),
            ContactsContract.Contacts.DISPLAY_NAME
        )
    }

    /**
     * Without READ_CONTACTS granted to this process, the raw contact id is returned unchanged.
     * Otherwise the first phone wins, then the first email, then the contact id; for example, no
     * phones and two emails yields the first email.
     */
    private fun chooseContactId(
        context: Context,
        contactId: String,
        emails: List<String>,
        phones: List<String>
    ): String {
        if (context.checkPermission(android.Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid())
            != PackageManager.PERMISSION_GRANTED
        ) {
            return contactId
        }

        var idToUse = contactId
        if (phones.isNotEmpty()) {
            idToUse = phones[0]
        } else if (emails.isNotEmpty()) {
            idToUse = emails[0]
        }
        Timber.d("Id to use: %s", idToUse)
        return idToUse
    }

    /**
     * Builds a comma-separated list of quoted contact ids, such as '12','40', from emails
     * containing the filter text in visible groups, for splicing into an IN clause. Returns null
     * when nothing matches or no cursor comes back. A contact with several matching emails is
     * listed once per matching email.
     */
    private fun findContactIdsByEmail(context: Context, filterText: String): String? {
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            contactIdColumns,
            " UPPER(${ContactsContract.CommonDataKinds.Email.ADDRESS}) LIKE UPPER(?) AND " +
                    ContactsContract.CommonDataKinds.Email.IN_VISIBLE_GROUP + "=?",
            arrayOf(String.format("%%%s%%", filterText), "1"),
            null
        )?.use { cursor ->
            if (cursor.count > 0) {
                val builder = StringBuilder()
                var idx = 0
                while (cursor.moveToNext()) {
                    if (idx++ > 0) builder.append(",")
                    val contactId = cursor.getString(
                        cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.CONTACT_ID)
                    )
                    builder.append("'")
                    builder.append(contactId)
                    builder.append("'")
                }
                return builder.toString()
            }
        }
        return null
    }

    /**
     * Builds one ContactLookup from the cursor's current row, which must carry the _ID,
     * DISPLAY_NAME and HAS_PHONE_NUMBER columns. It costs two extra provider queries per row. The
     * chosen identifier goes into phone when HAS_PHONE_NUMBER is 1 and into email otherwise, even
     * when it fell back to the raw contact id.
     */
    @VisibleForTesting
    fun getContactLookupFromCursorRow(
        context: Context,
        cursor: Cursor,
        isPbx: Boolean
    ): ContactLookup {
        val idColIdx = cursor.getColumnIndex(ContactsContract.Contacts._ID)
        val nameCol = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        val phoneNumColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

        val contactId = cursor.getInt(idColIdx)
        // A missing display name becomes an empty string, so the lookup never carries a null name.
        val name = cursor.getString(nameCol) ?: ""
        val hasNumber = cursor.getInt(phoneNumColumn) == 1

        val emails = getEmails(context, contactId.toString())
        val phones = getPhones(context, contactId.toString(), isPbx)
        val idToUse = chooseContactId(context, contactId.toString(), emails, phones)

        val contactLookup = ContactLookup(
            idToUse,
            "UpM28mnfW65vJkbqEATtKvxm",
            name,
            ""
        )
        if (hasNumber) contactLookup.phone = idToUse
        else contactLookup.email = idToUse
        contactLookup.hasNumber = hasNumber
        contactLookup.phones = phones
        contactLookup.emails = emails
        return contactLookup
    }

    /**
     * Uses the default locale's country as the region for numbers written without a leading plus.
     * Returns E.164 text, of the form +<country code><national number>, only when the library
     * judges the number valid. Unparseable or invalid input returns null.
     */
    fun getNumberAsE164(searchText: String, phoneNumberUtil: PhoneNumberUtil): String? {
        var e164: String? = null
        var parsedNumber: Phonenumber.PhoneNumber
        try {
            parsedNumber = phoneNumberUtil.parse(searchText, Locale.getDefault().country)
            if (phoneNumberUtil.isValidNumber(parsedNumber)) {
                e164 = phoneNumberUtil.format(parsedNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
            }
        } catch (e: NumberParseException) {
            Timber.e(e, "SearchText is not a valid number")
        }
        return e164
    }

    /**
     * Accepts the lookup when its whole id matches either the email pattern or Android's phone
     * pattern.
     */
    fun isValidContact(entity: ContactLookup): Boolean {
        val emailMatcher = TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(entity.id)
        return emailMatcher.matches() || Patterns.PHONE.matcher(entity.id).matches()
    }

    /**
     * Returns null only when no cursor is obtained. Otherwise it returns the built lookups paired
     * with the filter text that produced them, so callers can tell which query a result belongs
     * to. The cursor is closed after every row has been read.
     */
    fun retrieveDeviceContacts(context: Context, filterText: String, isPbx: Boolean): Pair<List<ContactLookup>, String>? {
        val cur = queryContacts(context, filterText) ?: return null
        val userList = mutableListOf<ContactLookup>()
        while (cur.moveToNext()) {
            userList.add(getContactLookupFromCursorRow(context, cur, isPbx))
        }
        cur.close()
        return userList to filterText
    }
}
