/*
 * Sorts the users in a login-check response into class A, B and E lists on an OnboardingFlow, and
 * reads each user's e-mails, phones and username. createOnboardingFlow builds a new flow and runs
 * classifyUsers to fill the lists. The filterBy methods then replace those lists with the users
 * that match what the person entered, so they must run after classification. The other public
 * helpers pick a first or validated e-mail, phone or ID for a user and build the welcome-screen
 * items from it.
 */
package com.sylelio.newui.onboarding;

import com.sylelio.library.activityutils.TTLog;
import com.sylelio.library.activityutils.TTUtil;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_outgoing.OutgoingRest_LoginCheck;

import java.util.ArrayList;

public class LoginCheckProcessor {

	/**
	 * A user counts as a real account when it is not anonymous; classifyUsers and findMatch skip
	 * anonymous users.
	 */
	private static boolean isNormal(IncomingRest_LoginCheck.User un) {
		return (!un.isAnonymous());
	}

	/**
	 * Returns true as soon as any e-mail or phone is validated, or the username is non-empty; null
	 * arrays are skipped, and reaching the end returns false.
	 */
	private static boolean isValidated(IncomingRest_LoginCheck.User un) {
		IncomingRest_LoginCheck.Email[] el = un.getEmails();
		IncomingRest_LoginCheck.Phone[] pl = un.getPhones();

		boolean validated = false;
		if (el != null)
			for (IncomingRest_LoginCheck.Email e : el)
				if (e.isValidated())
					return true;

		if (pl != null)
			for (IncomingRest_LoginCheck.Phone p : pl)
				if (p.isValidated())
					return true;

		// classifyUsers only calls this for users whose username is empty, so there the result
		// depends on e-mails and phones alone.
		if (TTUtil.isEmpty(un.getUsername()) == false)
			return true;

		return validated;
	}

	/**
	 * Needs a validated phone whose number equals the given string ignoring case, with no
	 * reformatting of either number; a null user or number gives false.
	 */
	public static boolean isPhoneValidated(IncomingRest_LoginCheck.User user, String phoneNumber) {

		if (user != null && phoneNumber != null) {
			IncomingRest_LoginCheck.Phone[] pl = user.getPhones();
			if (pl != null) {
				for (IncomingRest_LoginCheck.Phone p : pl) {
					if (p.isValidated() && p.getNumber().equalsIgnoreCase(phoneNumber))
						return true;
				}
			}
		}

		return false;
	}

	public static boolean isEMailValidated(IncomingRest_LoginCheck.User user) {
		IncomingRest_LoginCheck.Email[] el = user.getEmails();
		if (el != null) {
			for (IncomingRest_LoginCheck.Email e : el) {
				if (e.isValidated())
					return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first non-anonymous user that has the address among its e-mails
	 * (case-insensitive), validated or not; any null input or no match gives null.
	 */
	public static IncomingRest_LoginCheck.User findMatch(String email, IncomingRest_LoginCheck lchk) {
		if (lchk == null)
			return null;

		if (email == null)
			return null;

		IncomingRest_LoginCheck.User[] un = lchk.getUsers();
		if (un == null)
			return null;

		for (IncomingRest_LoginCheck.User u : un) { //search for matching e-mail (validated or not)
			if (!isNormal(u))
				continue;

			if (u.getEmails() == null)
				continue;

			if (!(u.getEmails().length > 0))
				continue; //no e-mails, so try again with next user

			for (IncomingRest_LoginCheck.Email e : u.getEmails()) {
				if (email.equalsIgnoreCase(e.getEmailAddress()))
					return u;
			} //e-mail entries loop

		} //loginCheck users loop

		return null;
	}

	/**
	 * Picks an ID in priority order: first validated e-mail, then first validated phone, then the
	 * username.
	 */
	public static String getValidatedId(IncomingRest_LoginCheck.User user) {
		IncomingRest_LoginCheck.Email[] el = user.getEmails();
		IncomingRest_LoginCheck.Phone[] pl = user.getPhones();
		String id = null;
		boolean found = false;
		if (found == false) { //find 1st validated entry: Email
			// The username is preset so it stays the result when no e-mail or phone is validated.
			id = user.getUsername();
			if (el != null) {
				for (IncomingRest_LoginCheck.Email e : el) {
					if (e.isValidated()) {
						id = e.getEmailAddress();
						found = true;
						break;
					}
				}
			}
		}
		if (found == false) { //find 1st validated entry: Phone
			if (pl != null) {
				for (IncomingRest_LoginCheck.Phone p : pl) {
					if (p.isValidated()) {
						id = p.getNumber();
						found = true;
						break;
					}
				}
			}
		}
		// Example: no validated contacts and username "bob" returns "bob"; if TTUtil.isEmpty
		// reports the username empty, null is returned instead.
		if (found == false) { //fall back to username if present
			if (TTUtil.isEmpty(user.getUsername()))
				id = null;
		}
		return id;
	}

	/**
	 * Returns the first address in the array whether validated or not; a null or empty array gives
	 * null.
	 */
	public static String getFirstEMail(IncomingRest_LoginCheck.User user) {
		IncomingRest_LoginCheck.Email[] el = user.getEmails();

		if (el != null) {
			for (IncomingRest_LoginCheck.Email eobj : el) {
				return eobj.getEmailAddress();
			}
		}
		return null;
	}

	public static String getValidatedEMail(IncomingRest_LoginCheck.User user) {
		IncomingRest_LoginCheck.Email[] el = user.getEmails();

		if (el != null) {
			for (IncomingRest_LoginCheck.Email e : el) {
				if (e.isValidated()) {
					return e.getEmailAddress();
				}
			}
		}
		return null;
	}

	/**
	 * Adds at most one item to listItems: the username if present, else the first e-mail, else the
	 * first phone; nothing is added when all are missing.
	 */
	public static void fetchS5Items(IncomingRest_LoginCheck.User user, ArrayList<RegFlowS5_WelcomeActivity.ListItem> listItems, boolean isLoginReady) {
		IncomingRest_LoginCheck.Email[] el = user.getEmails();

		if (TTUtil.isEmpty(user.getUsername()) == false) { //use username
			RegFlowS5_WelcomeActivity.ListItem un = RegFlowS5_WelcomeActivity.makeUsernameItem(user.getUsername(), true, null, isLoginReady, user);
			listItems.add(un);
		} else { //use e-mail
			if (el != null) {
				for (IncomingRest_LoginCheck.Email e : el) { //multiple mails possible - use 1st e-mail validated or not
					RegFlowS5_WelcomeActivity.ListItem ml = RegFlowS5_WelcomeActivity.makeEMailItem(e.getEmailAddress(), true, null, isLoginReady, user);
					listItems.add(ml);
					// Returning here stops after the first e-mail, so no phone item is added; an
					// empty e-mail array falls through to the phones.
					return;
				}
			}

			//no e-mails, so try phone
			IncomingRest_LoginCheck.Phone[] phonelist = user.getPhones();
			if (phonelist != null) { //use the 1st number, validated or not

				for (IncomingRest_LoginCheck.Phone p : phonelist) {
					RegFlowS5_WelcomeActivity.ListItem pl = RegFlowS5_WelcomeActivity.makePhoneItem(p.getNumber(), true, null, isLoginReady, user);
					listItems.add(pl);
					break;
				}
			}
		}
	}

	public static String getValidatedPhone(IncomingRest_LoginCheck.User user) {
		IncomingRest_LoginCheck.Phone[] pl = user.getPhones();

		if (pl != null) {
			for (IncomingRest_LoginCheck.Phone p : pl) {
				if (p.isValidated())
					return p.getNumber();
			}
		}
		return null;
	}

	/**
	 * Appends every number, validated or not, without clearing the list first.
	 */
	public static void fetchPhone(IncomingRest_LoginCheck.User user, ArrayList<String> phonelist) {
		IncomingRest_LoginCheck.Phone[] pl = user.getPhones();

		if (pl != null) {
			for (IncomingRest_LoginCheck.Phone p : pl)
				phonelist.add(p.getNumber());
		}
	}

	/**
	 * E-mail beats phone across the whole list. Example: user1 has only a validated phone and
	 * user2 a validated e-mail, so user2's e-mail is returned. An empty list gives null.
	 */
	public static String getBestValidatedId(ArrayList<IncomingRest_LoginCheck.User> validUsers) {
		String id = null;
		for (IncomingRest_LoginCheck.User u : validUsers) { //Order 1. Email
			id = getValidatedEMail(u);
			if (id != null)
				return id;
		}
		for (IncomingRest_LoginCheck.User u : validUsers) { //Order 2. Phone
			id = getValidatedPhone(u);
			if (id != null)
				return id;
		}
		return null;
	}

	public static void classifyUsers(OutgoingRest_LoginCheck outgoingRest_LoginCheck,
									 IncomingRest_LoginCheck lchk, OnboardingFlow onboardingFlow,
									 String userEnteredAccId   //set if the user manually entered an account ID
	) {

		if (lchk == null)
			return;
		IncomingRest_LoginCheck.User[] users = lchk.getUsers();

		if (users == null)
			return;

		// Counted in a pass of its own, because the fallback below needs the total of
		// non-anonymous users before any user is placed.
		int realUsers = 0;
		for (IncomingRest_LoginCheck.User u : users) { //decides whether to use the outgoing 'username' for classE users or not
			if (isNormal(u))
				realUsers++;
		}

		// Numbers only the log lines of users that reach the A/B branch.
		int i = 0;
		for (IncomingRest_LoginCheck.User u : users) {

			if ((TTUtil.isEmpty(u.getUsername()))
					&& ((u.getEmails() != null && u.getEmails().length > 0) || (u.getPhones() != null && u.getPhones().length > 0))
			) { //classify A or B since username is empty

				i++;
				TTLog.v("TTREG", "TTS.loginCheck.ret: i=" + i + ":" + isNormal(u) + ":" + isValidated(u) + ":" + u.isExtAuth()
						+ ":" + u.isIntAuth() + ":" + u.getFirstName() + ":" + u.getDisplayName()
						+ ":E=" + printEMailList(u.getEmails()) + "::P=" + printPhoneList(u.getPhones()));

				// Anonymous users in this branch are logged but placed in no class.
				if (isNormal(u)) {
					// A validated contact or internal auth gives class A; a contact that is not
					// yet validated gives class B.
					if (isValidated(u) || u.isIntAuth()) {
						onboardingFlow.classAUsers.add(u);
					} else
						onboardingFlow.classBUsers.add(u);
				}
			} else if (TTUtil.isEmpty(u.getUsername()) == false) {
				onboardingFlow.classEUsers.add(u);
			} else { //no e-mail/phone and no username

				//if user has manually entered an accountID, use that as the username
				if (TTUtil.isEmpty(userEnteredAccId) == false) {
					u.setUsername(userEnteredAccId);
				}
				else if (realUsers == 1) {
					u.setUsername(outgoingRest_LoginCheck.getUsername());
				}
				// If no username could be set, for example with two real users and no entered ID,
				// the user ends up in no class.
				if (TTUtil.isEmpty(u.getUsername()) == false)
					onboardingFlow.classEUsers.add(u);

			}
		} //loginCheck users loop
	}

	/**
	 * Builds "address:validated," for each entry, with a trailing comma, for the log line only; a
	 * null array gives "".
	 */
	private static String printEMailList(IncomingRest_LoginCheck.Email[] elist) {
		StringBuffer sb = new StringBuffer();
		if (elist != null) {
			for (IncomingRest_LoginCheck.Email e : elist) {
				String s = e.getEmailAddress() + ":" + e.isValidated() + ",";
				sb.append(s);
			}
		}
		return sb.toString();
	}

	private static String printPhoneList(IncomingRest_LoginCheck.Phone[] plist) {
		StringBuffer sb = new StringBuffer();
		if (plist != null) {
			for (IncomingRest_LoginCheck.Phone p : plist) {
				String s = p.getNumber() + ":" + p.isValidated() + ",";
				sb.append(s);
			}
		}
		return sb.toString();
	}

	/**
	 * If the response or its user array is null, the flow comes back with the lists it was created
	 * with.
	 */
	public static OnboardingFlow createOnboardingFlow(OutgoingRest_LoginCheck outgoingRest_LoginCheck, IncomingRest_LoginCheck lchk, String userEnteredAccId) {
		OnboardingFlow onboardingFlow = new OnboardingFlow();
		classifyUsers(outgoingRest_LoginCheck, lchk, onboardingFlow, userEnteredAccId);
		return onboardingFlow;
	}

	/**
	 * Compares exactly, case included, against each user's e-mails and then its phones. Both
	 * arrays are iterated directly, so each user checked needs non-null arrays.
	 */
	public static IncomingRest_LoginCheck.User findUserFromLoginID(String loginID, ArrayList<IncomingRest_LoginCheck.User> userList) {
		//search phone/email and return match
		for (IncomingRest_LoginCheck.User user : userList) {  //since the loginID can be either a phone number or an email address, check for both

			for (IncomingRest_LoginCheck.Email emailAddress : user.getEmails()) {
				if (loginID.equals(emailAddress.getEmailAddress())) {
					return user;
				}
			}
			for (IncomingRest_LoginCheck.Phone phoneNumber1 : user.getPhones()) {
				if (loginID.equals(phoneNumber1.getNumber())) {
					return user;
				}
			}

		}
		return null;
	}

	/**
	 * A username is matched exactly like an e-mail ID, including the username check on class E.
	 */
	public static void filterByUsername(String username, OnboardingFlow onboardingFlow) {
		filterByEMailId(username, onboardingFlow);
	}

	/**
	 * Builds a new list for each class and sets it, so the earlier lists are replaced, not
	 * changed. Classes A and B keep every user whose e-mail matches, ignoring case.
	 */
	public static void filterByEMailId(String emailid, OnboardingFlow onboardingFlow) {
		ArrayList<IncomingRest_LoginCheck.User> users = onboardingFlow.getClassAUsers();

		ArrayList<IncomingRest_LoginCheck.User> filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			if (user.getEmails() == null)
				continue;
			for (IncomingRest_LoginCheck.Email email : user.getEmails()) {
				if (emailid.equalsIgnoreCase(email.getEmailAddress())) {
					filteredUsers.add(user);
					break;
				}
			}
		}
		onboardingFlow.setClassAUsers(filteredUsers);

		users = onboardingFlow.getClassBUsers();

		filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			if (user.getEmails() == null)
				continue;
			for (IncomingRest_LoginCheck.Email email : user.getEmails()) {
				if (emailid.equalsIgnoreCase(email.getEmailAddress())) {
					filteredUsers.add(user);
					break;
				}
			}
		}
		onboardingFlow.setClassBUsers(filteredUsers);

		users = onboardingFlow.getClassEUsers();

		filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			// classifyUsers only adds class E users whose username TTUtil.isEmpty does not report
			// empty. A username match keeps only the first such user.
			if (user.getUsername().equalsIgnoreCase(emailid)) {
				filteredUsers.add(user);
				break;
			}
		}
		// Only when no username matched are class E users kept by e-mail, and then every match is
		// kept.
		if (filteredUsers.isEmpty()) {
			for (IncomingRest_LoginCheck.User user : users) {
				if (user.getEmails() == null)
					continue;
				for (IncomingRest_LoginCheck.Email email : user.getEmails()) {
					if (emailid.equalsIgnoreCase(email.getEmailAddress())) {
						filteredUsers.add(user);
						break;
					}
				}
			}
		}
		onboardingFlow.setClassEUsers(filteredUsers);
	}

	public static void filterByPhoneNumber(String phonenumber, OnboardingFlow onboardingFlow) {
		// Classes A and B, and the class E phone fallback, compare stored numbers with this
		// converted form, exactly and case-sensitively.
		String phoneNumberWithCountryCode = TTUtil.getInternationalPhoneNumber(phonenumber);

		ArrayList<IncomingRest_LoginCheck.User> users = onboardingFlow.getClassAUsers();

		ArrayList<IncomingRest_LoginCheck.User> filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			if (user.getPhones() == null)
				continue;
			for (IncomingRest_LoginCheck.Phone phone : user.getPhones()) {
				if (phoneNumberWithCountryCode.equals(phone.getNumber())) {
					filteredUsers.add(user);
					break;
				}
			}
		}
		onboardingFlow.setClassAUsers(filteredUsers);

		users = onboardingFlow.getClassBUsers();

		filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			if (user.getPhones() == null)
				continue;
			for (IncomingRest_LoginCheck.Phone phone : user.getPhones()) {
				if (phoneNumberWithCountryCode.equals(phone.getNumber())) {
					filteredUsers.add(user);
					break;
				}
			}
		}
		onboardingFlow.setClassBUsers(filteredUsers);

		users = onboardingFlow.getClassEUsers();

		filteredUsers = new ArrayList<>();
		for (IncomingRest_LoginCheck.User user : users) {
			// The username is compared with the number as entered, not the converted form, so a
			// username stored in international form matches only if it was entered that way.
			if (user.getUsername().equals(phonenumber)) {
				filteredUsers.add(user);
				break;
			}
		}
		if (filteredUsers.isEmpty()) {
			for (IncomingRest_LoginCheck.User user : users) {
				if (user.getPhones() == null)
					continue;
				for (IncomingRest_LoginCheck.Phone phone : user.getPhones()) {
					if (phoneNumberWithCountryCode.equals(phone.getNumber())) {
						filteredUsers.add(user);
						break;
					}
				}
			}
		}
		onboardingFlow.setClassEUsers(filteredUsers);
	}
}
