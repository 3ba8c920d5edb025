/*
 * Carries onboarding state between screens as a Parcelable: an account id, two passwords, five
 * user lists named A to E, and a selected user. The parent activity reads the lists, and its
 * finders write the selected user and account id. writeToParcel and readFromParcel must keep the
 * same field order. setClassDUser builds one D user from device contact data, and
 * getDeviceEmailList and getDevicePhoneList read that user's emails and phones back.
 */
package com.sylelio.newui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck.Email;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck.Phone;
import com.sylelio.xmppsystem.stanzas.rest_incoming.IncomingRest_LoginCheck.User;

import java.util.ArrayList;

public class OnboardingFlow implements Parcelable {

	private String accId = "";
	private String accPassword = "";
	private String accTempPassword = "";

	/**
	 * Start as empty lists, so the size checks in the parent work on a freshly created flow.
	 */
	ArrayList<IncomingRest_LoginCheck.User>  classAUsers = new ArrayList<IncomingRest_LoginCheck.User>();
	ArrayList<IncomingRest_LoginCheck.User>  classBUsers = new ArrayList<IncomingRest_LoginCheck.User>();
	ArrayList<IncomingRest_LoginCheck.User>  classCUsers = new ArrayList<IncomingRest_LoginCheck.User>();
	ArrayList<IncomingRest_LoginCheck.User>  classDUsers = new ArrayList<IncomingRest_LoginCheck.User>();
	ArrayList<IncomingRest_LoginCheck.User>  classEUsers = new ArrayList<IncomingRest_LoginCheck.User>();

	// holds at most one user
	private ArrayList<IncomingRest_LoginCheck.User> selectedUser = new ArrayList<IncomingRest_LoginCheck.User>();

	public OnboardingFlow() {
		super();
	}

	// parcel part
	public OnboardingFlow(Parcel source) {
		// Field initializers run before this body, so readTypedList appends into fresh empty
		// lists.
		readFromParcel(source);
	}
	/*
	 * Getters, Setters
	 */

	public String getAccId() {
		return accId;
	}

	public ArrayList<IncomingRest_LoginCheck.User> getClassAUsers() {
		return classAUsers;
	}

	public ArrayList<IncomingRest_LoginCheck.User> getClassBUsers() {
		return classBUsers;
	}

	public ArrayList<IncomingRest_LoginCheck.User> getClassCUsers() {
		return classCUsers;
	}

	public ArrayList<IncomingRest_LoginCheck.User> getClassDUsers() {
		return classDUsers;
	}

	public ArrayList<IncomingRest_LoginCheck.User> getClassEUsers() {
		return classEUsers;
	}

	public void setClassAUsers(ArrayList<IncomingRest_LoginCheck.User> classAUsers) {
		this.classAUsers = classAUsers;
	}

	public void setClassBUsers(ArrayList<IncomingRest_LoginCheck.User> classBUsers) {
		this.classBUsers = classBUsers;
	}

	public void setClassEUsers(ArrayList<IncomingRest_LoginCheck.User> classEUsers) {
		this.classEUsers = classEUsers;
	}

	public void setSelectedUser(IncomingRest_LoginCheck.User selectedUser) {
		// Clearing first keeps at most one entry, and passing null leaves no selected user.
		this.selectedUser.clear();
		if(selectedUser != null) {
			this.selectedUser.add(selectedUser);			
		}
	}

	public IncomingRest_LoginCheck.User getSelectedUser() {
		// Returns the sole entry, or null when empty.
		return ((selectedUser != null && selectedUser.size() > 0) ? selectedUser.get(0) : null);
	}

	public void setAccId(String anEmail) {
		this.accId = anEmail;
	}
	
	/**
	 * Copies the emails of the first D user only into a new list. With no D user or no emails, it
	 * returns an empty list rather than null.
	 */
	public ArrayList<Email> getDeviceEmailList () {
		
		ArrayList<IncomingRest_LoginCheck.Email> tmpEMailsList = new ArrayList<IncomingRest_LoginCheck.Email>();
		
		if (this.classDUsers.size() != 0){
			
			IncomingRest_LoginCheck.Email[] classDEMails = this.classDUsers.get(0).getEmails();
			
			if (classDEMails != null && classDEMails.length > 0) {
				
				for (IncomingRest_LoginCheck.Email localEMail : classDEMails) {
					tmpEMailsList.add(localEMail);
				}
			}	
		}
		
		return tmpEMailsList;
	}	
	
	/**
	 * Same as the email list, using the first D user's phones.
	 */
	public ArrayList<Phone> getDevicePhoneList () {
		
		ArrayList<IncomingRest_LoginCheck.Phone> localPhonesList = new ArrayList<IncomingRest_LoginCheck.Phone>();
		
		if (this.classDUsers.size() != 0){
			
			IncomingRest_LoginCheck.Phone[] localPhones = this.classDUsers.get(0).getPhones();
			
			if (localPhones != null && localPhones.length > 0) {
				
				for (IncomingRest_LoginCheck.Phone phone : localPhones) {
					localPhonesList.add(phone);
				}
			}	
		}
		
		return localPhonesList;
	}	
	
	public void setAccPassword(String accPassword) {
		this.accPassword = accPassword;
	}

	public String getAccPassword() {
		return accPassword;
	}

	public String getAccTempPassword() {
		return this.accTempPassword;
	}
	
	public void setAccTempPassword(String accTempPassword) {
		this.accTempPassword = accTempPassword;
	}	

	// parcel part
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes three strings, then six typed lists; readFromParcel must read them in exactly
		// this order or the fields shift.
		dest.writeString(accId);
		dest.writeString(accPassword);
		dest.writeString(accTempPassword);
		dest.writeTypedList(classAUsers);
		dest.writeTypedList(classBUsers);
		dest.writeTypedList(classCUsers);
		dest.writeTypedList(classDUsers);
		dest.writeTypedList(classEUsers);
		dest.writeTypedList(selectedUser);
	}

	private void readFromParcel(Parcel in) {
		accId = in.readString();
		accPassword = in.readString();
		accTempPassword = in.readString();
		in.readTypedList(classAUsers, IncomingRest_LoginCheck.User.CREATOR);
		in.readTypedList(classBUsers, IncomingRest_LoginCheck.User.CREATOR);
		in.readTypedList(classCUsers, IncomingRest_LoginCheck.User.CREATOR);
		in.readTypedList(classDUsers, IncomingRest_LoginCheck.User.CREATOR);
		in.readTypedList(classEUsers, IncomingRest_LoginCheck.User.CREATOR);
		in.readTypedList(selectedUser, IncomingRest_LoginCheck.User.CREATOR);
	}

	/**
	 * Required for getParcelableExtra in the parent's onCreate to rebuild the flow from the
	 * intent.
	 */
	public static final Parcelable.Creator<OnboardingFlow> CREATOR = new Creator<OnboardingFlow>() {

		@Override
		public OnboardingFlow createFromParcel(Parcel source) {
			return new OnboardingFlow(source);
		}

		@Override
		public OnboardingFlow[] newArray(int size) {
			return new OnboardingFlow[size];
		}
	};

	/**
	 * Wraps each string in an Email or Phone with false flags and an empty string, then replaces
	 * list D with one user built from them. Example: two addresses, one number, "Ann" and "Lee"
	 * give a user with a two-element email array, a one-element phone array and the display name
	 * "Ann Lee".
	 */
	public void setClassDUser(ArrayList<String>  emailIds, ArrayList<String>  phoneNumbers,  String firstName,  String lastName) {
		
		// install email actual list for EMails[]
		ArrayList<IncomingRest_LoginCheck.Email>  emailArrayList = new ArrayList<IncomingRest_LoginCheck.Email>();
		
		// for populating Email[]
		if(emailIds != null) {
			for(String emailaddr  : emailIds) {
				Email  email = new Email(emailaddr, false, false, "");
				emailArrayList.add(email);
			}
		}
		// An array sized to the list is filled in place by toArray and returned.
		Email[]  emailArray = new Email[emailArrayList.size()];
		emailArray = emailArrayList.toArray(emailArray);

		// Phone list, convert it into Phone[]	
		ArrayList<IncomingRest_LoginCheck.Phone>  phoneArrayList = new ArrayList<IncomingRest_LoginCheck.Phone>();
		
		// for populating Phone[]
		if(phoneNumbers != null) {
			for(String phonestr : phoneNumbers) {
				Phone  phone = new Phone(phonestr, false, "");
				phoneArrayList.add(phone);
			}
		}
		Phone[] phoneArray = new Phone[phoneArrayList.size()];
		phoneArray = phoneArrayList.toArray(phoneArray);		
		
		// pass the array to the USER
		User  user = new User("token", false, 
				false, "", firstName, false, (firstName + " " + lastName), null, emailArray, phoneArray);
		
		// replace the class-D users with this single user
		classDUsers.clear();
		classDUsers.add(user);		
	}

	/**
	 * Does nothing for a null or empty input or when no D user exists. Otherwise it replaces the
	 * emails of the first D user only; for example, ["a@x"] leaves that user with a single Email.
	 */
	public void updateClassDEmailList(ArrayList<String>  emailIds) {
	
		if(emailIds == null || emailIds.size() == 0)
			return;
		
		if(classDUsers.size() == 0) // no class-D user to update
			return;	
		
		// install email actual list for EMails[]
		ArrayList<IncomingRest_LoginCheck.Email>  emailArrayList = new ArrayList<IncomingRest_LoginCheck.Email>();
		
		// for populating Email[]
		if(emailIds != null) {
			for(String emailaddr  : emailIds) {
				Email  email = new Email(emailaddr, false, false, "");
				emailArrayList.add(email);
			}
		}
		Email[]  emailArray = new Email[emailArrayList.size()];
		emailArray = emailArrayList.toArray(emailArray);
		
		// this list is going to be copied directly into the first User
		classDUsers.get(0).setEmails(emailArray);
	}	
	
}
