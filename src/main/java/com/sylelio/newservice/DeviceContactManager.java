package com.sylelio.newservice;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;

import com.sylelio.daos.AddressBookMatchesDao;
import com.sylelio.daos.TTMainDao;
import com.sylelio.dtos.AccountEntityDto;
import com.sylelio.dtos.AccountEntityExt;
import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.library.service.model.DeviceContact;
import com.sylelio.refactor.UserSettingsManager;
import com.sylelio.util.CoreUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Process-wide cache of address-book contacts read from the Contacts provider, plus the queue of
 * address book upload entries. The caches stay null until first read and are cleared whenever the
 * Contacts provider reports a change.
 */
public class DeviceContactManager {

	/**
	 * Replaced on every getInstance call, so builds and queries use whichever context was passed
	 * last.
	 */
	private static Context instanceContext = null;

	private List<DeviceContact> inMemoryAllDeviceContacts = null;

	private List<DeviceContact> inMemoryDeviceContactsPhoneNumbersOnly = null;
	private static DeviceContactManager instance = null;

    private List<DeviceContact> inMemoryDeviceContactsSuggested = null;

    private static final Uri SMS_CONTENT_URI   = Uri.parse( "content://sms" );
    private static final String[] COLUMNS = { "address" };
    private static final String SORT_ORDER = "date DESC";

    private static final int BEST_MAX = 10;

	private DeviceContactManager(Context context) {
		DeviceContactManager.instanceContext = context;
        // notifyForDescendants is true, so edits under any Contacts sub-URI trigger a rebuild.
        context.getContentResolver()
                .registerContentObserver(
                        ContactsContract.Contacts.CONTENT_URI,
                        true,
                        new AddressBookChangeObserver());
        // Saved matches must be loaded before any build, because the builds copy tokens from them.
        populateSavedAddressBookMatches(instanceContext);
	}

	/**
	 * Not synchronized, and each constructor call registers its own observer, so the first call
	 * should come from a single thread.
	 */
	public static DeviceContactManager getInstance(Context context) {
		if (DeviceContactManager.instance == null) {
			DeviceContactManager.instance = new DeviceContactManager(
					context);
		}

		DeviceContactManager.instanceContext = context;

		return DeviceContactManager.instance;
	}

    /**
     * Synchronized because the content observer calls it as well as app code. The duplicate set
     * and upload queue must be replaced, not reused: builds skip any number or email already in
     * the set, so an old set would drop every contact seen before.
     */
    public synchronized void rebuildDeviceContacts() {
        inMemoryAllDeviceContacts = null ;
        inMemoryDeviceContactsPhoneNumbersOnly = null ;
        inMemoryDeviceContactsSuggested = null ;
        duplicateContactSet = new HashSet<String>();
        addressBookUploadEntries = new ConcurrentLinkedQueue<AddressBookUploadEntry>();
        populateSavedAddressBookMatches(instanceContext);
        // Rebuilds eagerly with email data. The build also refills the phone-only cache as a side
        // effect.
        getAllDeviceContacts();
    }

	/**
	 * Returns null when contact matching is turned off in settings, and callers must handle that.
	 */
	public List<DeviceContact> getDeviceContactsPhoneNumbersOnly() {
		if (UserSettingsManager.getInstance().getContactMatchEnabled()) {
			if (inMemoryDeviceContactsPhoneNumbersOnly == null) {
                boolean useEmail = false;
				inMemoryDeviceContactsPhoneNumbersOnly = buildAllDeviceContacts(DeviceContactManager.instanceContext,
						useEmail);
			}
			return inMemoryDeviceContactsPhoneNumbersOnly;
		} else {
			return null;
		}
	}

	/**
	 * Returns the cached list as soon as it is non-null. Both build methods overwrite both cache
	 * fields, so a list left by an earlier phone-only build is returned here without emails.
	 */
	public synchronized List<DeviceContact> getAllDeviceContacts() {
		if (UserSettingsManager.getInstance().getContactMatchEnabled()) {
			if (inMemoryAllDeviceContacts == null) {
                boolean useEmail = true;
                inMemoryAllDeviceContacts = buildAllDeviceContacts(DeviceContactManager.instanceContext,
						useEmail);
			}
			return inMemoryAllDeviceContacts;
		} else {
			return null;
		}
	}

    /**
     * Built from the phone-only list, so contacts known only by email are never suggested.
     */
    public List<DeviceContact> getSuggestedDeviceContacts() {
        if (UserSettingsManager.getInstance().getContactMatchEnabled()) {
            if (inMemoryDeviceContactsSuggested == null) {
                inMemoryDeviceContactsSuggested = buildSuggestedDeviceContacts(DeviceContactManager.instanceContext,
                        getDeviceContactsPhoneNumbersOnly());
            }
            return inMemoryDeviceContactsSuggested;
        } else {
            return null;
        }
    }

    /**
     * Picks up to BEST_MAX distinct contacts whose numbers appear in SMS, newest message first.
     * Numbers are compared by getPhoneKey, so formatting and any prefix beyond the last ten digits
     * do not matter.
     */
    private List<DeviceContact> buildSuggestedDeviceContacts(Context context, List<DeviceContact> allDeviceContacts) {
        List<DeviceContact> bestDeviceContactsList = new ArrayList<DeviceContact>();
        Set<DeviceContact> bestDeviceContactsSet = new HashSet<DeviceContact>();

        Map<String,DeviceContact> deviceContactByPhoneKey = new HashMap<String,DeviceContact>( allDeviceContacts.size() );
        for ( DeviceContact dc : allDeviceContacts ) {
            String phoneRaw = dc.getPhone();
            if ( !TTUtil.isEmpty( phoneRaw ) ) {
                String phoneKey = getPhoneKey( phoneRaw );
                // When two contacts share a key, the later one in the list wins.
                deviceContactByPhoneKey.put(phoneKey, dc);
            }
        }

        String where = null;
        // A null cursor leaves the result empty.
        Cursor c = context.getContentResolver().query(SMS_CONTENT_URI, COLUMNS, where, null, SORT_ORDER );
        if ( c!=null ) {
            // The limit counts distinct contacts, not messages.
            for ( boolean hasData = c.moveToFirst(); hasData && bestDeviceContactsList.size() < BEST_MAX; hasData = c.moveToNext() ) {
                String phoneRaw = c.getString( c.getColumnIndex("address") );
                if ( !TTUtil.isEmpty( phoneRaw ) ) {
                    String phoneKey = getPhoneKey( phoneRaw );
                    DeviceContact dc = deviceContactByPhoneKey.get( phoneKey );
                    if ( dc == null ) {
                        // device contact not found
                    } else {
                        // Several messages from one contact count once. The set gives the
                        // membership test, and the list keeps recency order.
                        if ( !bestDeviceContactsSet.contains( dc ) ) {
                            dc.clearLineTwo();
                            bestDeviceContactsSet.add( dc );
                            bestDeviceContactsList.add( dc );
                        } else {
                            // device contact already put in bestDeviceContactsSet
                        }
                    }
                }
            }
            c.close();
        }

        return bestDeviceContactsList;
    }

    /**
     * Returns the last ten digits in reverse order, skipping non-digits. Example: "+1 (415)
     * 555-0123" gives "3210555514". The leading 1 is dropped, so national and international forms
     * get the same key. Keys are only compared with each other, so the reversal does no harm. Null
     * input throws, and empty or digit-free input gives "".
     */
    public static String getPhoneKey( String in ) {
        StringBuffer out = new StringBuffer();
        for ( int ii = in.length() - 1 ; ii >= 0 && out.length() < 10 ; ii-- ) {
            char c = in.charAt( ii );
            if ( Character.isDigit( c ) ) {
                out.append( c );
            }
        }
        return out.toString();
    }

    /**
     * Loads saved account matches from the local database. Rows without superKey or json are
     * skipped, and a row whose JSON fails to parse is logged and left out.
     */
    private void populateSavedAddressBookMatches(Context context) {
        ArrayList<AccountEntityExt> matchedAccounts = new ArrayList<AccountEntityExt>();
        AddressBookMatchesDao abmDao = new AddressBookMatchesDao( context );
        List<TTMainDao.DBRow> rowList = abmDao.getAllRows();
        for ( TTMainDao.DBRow r : rowList ) {
            if ( r.superKey != null && r.json != null ) {
                AccountEntityDto accountDTO = new AccountEntityDto( r.superKey );
                accountDTO.setRowId( r.id );
                AccountEntityExt accountExt = new AccountEntityExt(accountDTO);
                try {
                    JSONObject jsonObj = r.json;
                    accountDTO.fromJson( jsonObj );
                    accountExt.fromJson( jsonObj );
                    matchedAccounts.add( accountExt );
                } catch (Exception e) {
                    TTLog.v( e );
                }
                // The field is replaced only once a usable row is seen, so with no such row the
                // previous list stays.
                this.savedMatchedAccounts = matchedAccounts;
            }
        }
    }

    private List<AccountEntityExt> savedMatchedAccounts = new ArrayList<AccountEntityExt>();
	/**
	 * Holds the normalized phone numbers and raw email strings already taken. It spans both passes
	 * of a build and lasts until rebuildDeviceContacts replaces it.
	 */
	private HashSet<String> duplicateContactSet = new HashSet<String>();

	private List<DeviceContact> buildAllDeviceContacts(Context context, boolean useEmailContent){
		// PHOTO_THUMBNAIL_URI first appeared in API 11, so older devices use a projection without
		// it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return buildAllDeviceContactsApi11AndUp(context, useEmailContent);
		} else {
			return buildAllDeviceContactsApi10AndUnder(context, useEmailContent);
		}
	}

	/**
	 * Runs a phone pass, then an optional email pass. Both cache fields are replaced, and upload
	 * entries and duplicate keys accumulate. The returned list holds one contact per contact id
	 * (the last one stored), sorted by DeviceContact's natural order.
	 */
	private List<DeviceContact> buildAllDeviceContactsApi11AndUp(Context context, boolean useEmailContent) {
		Map<String, DeviceContact> deviceContactById = new HashMap<String, DeviceContact>();
		inMemoryAllDeviceContacts = new ArrayList<DeviceContact>();
		inMemoryDeviceContactsPhoneNumbersOnly = new ArrayList<DeviceContact>();

        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
				ContactsContract.CommonDataKinds.Phone.NUMBER,
				ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
				ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
				ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP };
        Cursor people = context.getContentResolver().query(uri, projection, null, null, null);

        int indexName = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int indexThumb = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
        int indexId = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
        int indexInVisibleGroup = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP);

        if (people.moveToFirst()) {
			do {
				// The per-row catch means a NullPointerException skips only that row.
				try {
					String name = people.getString(indexName);
					String number = people.getString(indexNumber);
					String thumb = people.getString(indexThumb);
					String id = people.getString(indexId);
					String inVisibleGroup = people.getString(indexInVisibleGroup);

					// Only contacts in a visible group that have a number are kept.
					if ("1".equals(inVisibleGroup) && number != null) {
						DeviceContact dc = new DeviceContact(id);
						dc.clearLineTwo();
						dc.setDisplayName(name);
						dc.setPhone(number);
						dc.setAvatar(thumb);

						// The contact keeps the raw number for display, while dedup, token
						// matching and upload use the normalized form.
						number = TTUtil.getInternationalPhoneNumber(number);
						// Dedup is by number, not by contact: a second contact with an
						// already-seen number is dropped entirely.
						if (!duplicateContactSet.contains(number)) {
							// check to see if any of the ids match
							for (AccountEntityExt savedAcc : savedMatchedAccounts) {
								// There is no break on a match, so if several saved accounts carry
								// the number, the last one's token wins.
								ArrayList<AccountEntityDto.PhoneNumberData> phoneNumbers = savedAcc.getPhoneNumbers();
								for (AccountEntityDto.PhoneNumberData phoneData : phoneNumbers) {
									if (phoneData.getPhoneNumber().equals(number)) {
										//we found ourselves, this is a solmero
										dc.setToken(savedAcc.getToken());
									}
								}
							}
							
							// address book upload record creation code
							AddressBookUploadEntry uploadEntry = new AddressBookUploadEntry(id);
							uploadEntry.setDisplayName(name);
							uploadEntry.addPhone(number, "mobile");
							addressBookUploadEntries.add(uploadEntry);
							// address book upload record creation code
							
							deviceContactById.put(id, dc);
							// A contact with several numbers yields one DeviceContact per number.
							// The map keeps only the last per id, but these lists keep them all.
							inMemoryAllDeviceContacts.add(dc);
							inMemoryDeviceContactsPhoneNumbersOnly.add(dc);
							duplicateContactSet.add(number);
							
						}
					}
				} catch (NullPointerException ex) {
					TTLog.v(ex);
				}
			} while (people.moveToNext());
		}
        
        if(useEmailContent) {
        	
			// A failure anywhere in the email pass abandons the rest of it. Phone results already
			// gathered are kept.
			try {
				Uri uri2 = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
				String[] projection2 = new String[] {
						ContactsContract.CommonDataKinds.Email.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Email.DATA,
						ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP };

				Cursor people2 = context.getContentResolver().query(uri2, projection2, null, null, null);
				
				int displayNameIndex = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				int indexEmail2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
		        int indexThumb2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
		        int indexId2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
				int indexInVisibleGroup2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.IN_VISIBLE_GROUP);

				if (people2.moveToFirst()) {
					do {
						String name = people2.getString(displayNameIndex);
						String email = people2.getString(indexEmail2);
						String thumb = people2.getString(indexThumb2);
						String id = people2.getString(indexId2);
						String inVisibleGroup = people2.getString(indexInVisibleGroup2);
						
						if ("1".equals(inVisibleGroup)) {

							// If the contact has multiple entries in the Address Book, this returns 1 contact object with the
							// multiple info, unlike the phone number search, which creates multiple contact objects
							DeviceContact dc = deviceContactById.get(id);
							// Reuses the contact from the phone pass. The name is overwritten, and
							// the avatar is filled only if empty.
							if (dc != null) {
								dc.setEmailAddress(email);
								dc.setDisplayName(name);
								if (CoreUtil.isEmpty(dc.getAvatar())) {
									dc.setAvatar(thumb);
								}
							} else {
								dc = new DeviceContact(id);
								dc.clearLineTwo();
								dc.setEmailAddress(email);
								dc.setDisplayName(name);
								dc.setAvatar(thumb);
							}

							// A new contact with no email address is built but never stored in the
							// map or lists.
							if(email != null){
								// see if we have this email address
								if(!duplicateContactSet.contains(email))
								{
									// check to see if any of the ids match
									for (AccountEntityExt savedAcc : savedMatchedAccounts) {
										for (AccountEntityDto.EMailData data : savedAcc.getEmailAddresses()) {
											if (data.getEmail().toLowerCase().trim()
													.equals(email.toLowerCase().trim())) {
												// we found ourselves, this is a
												// solmero
												dc.setToken(savedAcc.getToken());
											}
										}
									}
									
									// address book upload record creation code
									AddressBookUploadEntry uploadEntry = new AddressBookUploadEntry(id);
									uploadEntry.setDisplayName(name);
									uploadEntry.addEMail(email, "work");
									addressBookUploadEntries.add(uploadEntry);
									// address book upload record creation code
									deviceContactById.put(id, dc);
									// Email-only entries go to the all-contacts list but never to
									// the phone-only list.
									inMemoryAllDeviceContacts.add(dc);
									duplicateContactSet.add(email);
								}
							}
						}
					} while (people2.moveToNext());
				}

			} catch (Exception ex) {
				System.err.println("SEARCH " + ex);
				ex.printStackTrace();
			}
        	
        	
        }

		ArrayList<DeviceContact> deviceContactList = new ArrayList<DeviceContact>(
				deviceContactById.values());

		Collections.sort(deviceContactList);

		return deviceContactList;
	}

	/**
	 * Pre-API 11 variant with no thumbnail and no visible-group filter. It has the same side
	 * effects on the caches, duplicate set and upload queue as the API 11 path.
	 */
	private List<DeviceContact> buildAllDeviceContactsApi10AndUnder(Context context, boolean useEmailContent){
		Map<String, DeviceContact> deviceContactById = new HashMap<String, DeviceContact>();
		inMemoryAllDeviceContacts = new ArrayList<DeviceContact>();
		inMemoryDeviceContactsPhoneNumbersOnly = new ArrayList<DeviceContact>();

		// One try covers the whole phone pass, so an exception on any row ends the pass and keeps
		// only the rows before it.
		try {
			Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			String[] projection = new String[] {
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID };
			Cursor people = context.getContentResolver().query(uri, projection, null, null, null);
			
			int displayNameIndex = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			int indexNumber = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
			int indexId = people.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

			if (people.moveToFirst()) {
				do {
					String name = people.getString(displayNameIndex);
					String number = people.getString(indexNumber);
					String id = people.getString(indexId);

					if (number != null) {

						DeviceContact dc = new DeviceContact(id);
						dc.setDisplayName(name);
						dc.setPhone(number);

						number = TTUtil.getInternationalPhoneNumber(number);
						if (!duplicateContactSet.contains(number)) {
							// check to see if any of the ids match
							for (AccountEntityExt savedAcc : savedMatchedAccounts) {
								ArrayList<AccountEntityDto.PhoneNumberData> phoneNumbers = savedAcc
										.getPhoneNumbers();
								for (AccountEntityDto.PhoneNumberData phoneData : phoneNumbers) {
									if (phoneData.getPhoneNumber().equals(number)) {
										// we found ourselves, this is a solmero
										dc.setToken(savedAcc.getToken());
									}
								}
							}
							
							// address book upload record creation code
							AddressBookUploadEntry uploadEntry = new AddressBookUploadEntry(id);
							uploadEntry.setDisplayName(name);
							uploadEntry.addPhone(number, "mobile");
							addressBookUploadEntries.add(uploadEntry);
							// address book upload record creation code
							
							deviceContactById.put(id, dc);
							inMemoryAllDeviceContacts.add(dc);
							inMemoryDeviceContactsPhoneNumbersOnly.add(dc);
							duplicateContactSet.add(number);
						}
					}
				} while (people.moveToNext());
			}
		} catch (Exception ex) {
			System.err.println("SEARCH " + ex);
			ex.printStackTrace();
		}
		
        if(useEmailContent) {
			
			try {
				Uri uri2 = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
				String[] projection2 = new String[] {
						ContactsContract.CommonDataKinds.Email.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Email.DATA,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID };
				
				Cursor people2 = context.getContentResolver().query(uri2, projection2, null, null, null);
				int displayNameIndex = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
				int indexEmail2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
		        int indexId2 = people2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);

				if (people2.moveToFirst()) {
					do {
						String name = people2.getString(displayNameIndex);
						String email = people2.getString(indexEmail2);
						String id = people2.getString(indexId2);

						DeviceContact dc = deviceContactById.get(id);
						if (dc != null) {
							dc.clearLineTwo();
							dc.setEmailAddress(email);
							dc.setDisplayName(name);
						} else {
							dc = new DeviceContact(id);
							dc.setEmailAddress(email);
							dc.setDisplayName(name);
						}
						
						if(email != null){
							// skip email addresses we already have
							if(duplicateContactSet.contains(email))
							{
								// In a do-while, continue jumps to the moveToNext() test, so the
								// cursor still advances.
								continue;
							}
							// check to see if any of the ids match
							for (AccountEntityExt savedAcc : savedMatchedAccounts) {
								for (AccountEntityDto.EMailData data : savedAcc.getEmailAddresses()) {
									if (data.getEmail().toLowerCase().trim()
											.equals(email.toLowerCase().trim())) {
										// we found ourselves, this is a
										// solmero
										dc.setToken(savedAcc.getToken());
									}
								}
							}
						}
						// address book upload record creation code
						AddressBookUploadEntry uploadEntry = new AddressBookUploadEntry(id);
						// Rows with a null email still get an upload entry and a map slot here,
						// and null goes into the duplicate set.
						uploadEntry.setDisplayName(name);
						uploadEntry.addPhone(email, "work");
						addressBookUploadEntries.add(uploadEntry);
						// address book upload record creation code
						deviceContactById.put(id, dc);
						inMemoryAllDeviceContacts.add(dc);
						duplicateContactSet.add(email);
					} while (people2.moveToNext());
				}

			} catch (Exception ex) {
				System.err.println("SEARCH " + ex);
				ex.printStackTrace();
			}
        	
        	
        }

		ArrayList<DeviceContact> deviceContactList = new ArrayList<DeviceContact>(
				deviceContactById.values());

		Collections.sort(deviceContactList);

		return deviceContactList;
	}

    /**
     * Invalidates and rebuilds all caches on any contact change, including changes this app makes,
     * since deliverSelfNotifications returns true.
     */
    public class AddressBookChangeObserver extends ContentObserver {

        public AddressBookChangeObserver() {
            // With no Handler, onChange is called directly on the notifying binder thread, not the
            // main thread.
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // Clears the stored last upload time before the rebuild, so anything comparing against
            // it sees no earlier upload.
            UserSettingsManager.getInstance().setLastAddressBookUploadTime(0L);
            rebuildDeviceContacts();
        }

        @Override
        public boolean deliverSelfNotifications() {
            return true;
        }
    }
    
    
	// address book upload code
	ConcurrentLinkedQueue<AddressBookUploadEntry> addressBookUploadEntries = new ConcurrentLinkedQueue<AddressBookUploadEntry>();
	
	/**
	 * Builds contacts on first use. Scoring adds to each entry's stored score, so every call with
	 * entries present raises the scores again. Returns a copy, which later queue changes do not
	 * affect.
	 */
	public List<AddressBookUploadEntry> getAddressBookUploadEntries() {
		if (inMemoryAllDeviceContacts == null) {
			rebuildDeviceContacts();
		}

		if ( !addressBookUploadEntries.isEmpty() ) {
			scoreAddressBookUploadEntries( instanceContext );
		}

		AddressBookUploadEntry[] abkarray = new AddressBookUploadEntry[addressBookUploadEntries.size()];
		addressBookUploadEntries.toArray(abkarray);

		ArrayList<AddressBookUploadEntry> ret = new ArrayList<AddressBookUploadEntry>( addressBookUploadEntries );

		return ret;
	}
	
	/**
	 * Triggers a full contact build when nothing is cached yet.
	 */
	public int getAddressBookUploadEntriesSize() {
		if (inMemoryAllDeviceContacts == null) {
			rebuildDeviceContacts();
		}
		
		return addressBookUploadEntries != null ? addressBookUploadEntries.size() : 0;
	}

    /**
     * Adds 0 to 5 to each entry's score by how often any of its numbers appears across all SMS,
     * relative to the most-messaged key.
     */
    private void scoreAddressBookUploadEntries(Context context) {
        int maxCount = 0;
        Map<String, Integer> countsByPhoneKey = new HashMap<String, Integer>();

        String where = null;
        Uri smsContentUri   = Uri.parse( "content://sms" );
        String[] columns = { "address" };
        String sortOrder = null;
        Cursor c = context.getContentResolver().query(smsContentUri, columns, where, null, sortOrder );
        if ( c!=null ) {
            // Unlike the suggestion query, this reads every message to get full counts.
            for ( boolean hasData = c.moveToFirst(); hasData; hasData = c.moveToNext() ) {
                String phoneRaw = c.getString( c.getColumnIndex("address") );
                if ( !TTUtil.isEmpty( phoneRaw ) ) {
                    String phoneKey = getPhoneKey( phoneRaw );
                    Integer intObj = countsByPhoneKey.get( phoneKey );
                    intObj = ( intObj == null ) ? new Integer(1) : new Integer( intObj.intValue() + 1);
                    maxCount = Math.max( maxCount, intObj.intValue() );
                    countsByPhoneKey.put(phoneKey, intObj);
                }
            }
            c.close();
        }

        Map<String, Integer> zeroToFiveBoostByPhoneKey = new HashMap<String, Integer>();
        // maxCount is at least 1 whenever the map is non-empty, and an empty map skips the loop,
        // so the division never hits zero.
        for ( String key : countsByPhoneKey.keySet() ) {
            Integer countIntObj = countsByPhoneKey.get( key );
            if ( countIntObj != null ) {
                // Example: with maxCount 40, a key with 10 messages gives 0.25 × 5 = 1.25, rounded
                // to 1. A key with 30 gives 3.75, rounded to 4, and the top key gets 5.
                double zeroToOneBoost = countIntObj.doubleValue() / maxCount;
                int zeroToFiveBoost = (int) Math.round( zeroToOneBoost * 5 );
                zeroToFiveBoostByPhoneKey.put(key, new Integer( zeroToFiveBoost ));
            }
        }

        for ( AddressBookUploadEntry entry : addressBookUploadEntries ) {
            // An entry takes the highest boost among its numbers, not the sum, and an entry with
            // no SMS gets 0.
            int bestBoost = 0;
            Iterator<AddressBookUploadEntry.PhoneRec> phoneRecIterator = entry.getPhones().iterator();
            while ( phoneRecIterator.hasNext() ) {
                AddressBookUploadEntry.PhoneRec rec = phoneRecIterator.next();
                String phoneRaw = rec.getPhone();
                if ( !TTUtil.isEmpty( phoneRaw ) ) {
                    String phoneKey = getPhoneKey( phoneRaw );
                    Integer boost = zeroToFiveBoostByPhoneKey.get( phoneKey );
                    if ( boost != null ) {
                        bestBoost = Math.max( bestBoost, boost );
                    }
                }
            }

            int newScore = entry.getScore() + bestBoost;
            entry.setScore( newScore );
        }
    }

	// address book upload code
}
