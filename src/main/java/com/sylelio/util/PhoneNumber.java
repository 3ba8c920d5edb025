/*
 * Holds an immutable labelled phone number, built through static factories that each fix the label
 * to one of the private constants. Label and number are trimmed on construction, and the
 * placeholders "None" and "None1" become an empty number. Equality and hashing use only the
 * number, so the same digits under different labels compare equal.
 */
package com.sylelio.util;

public class PhoneNumber {

	
    private static final String HOME = "Home";
    private static final String FAX = "Fax";
    private static final String WORK2 = "Work 2";
    private static final String HOME2 = "Home 2";
    private static final String PAGER = "Pager";
    private static final String WORK = "Work";
    private static final String MOBILE2 = "Mobile 2";
    private static final String MOBILE = "Mobile";
	private final String label; 
	private final String number;
	
	private PhoneNumber(String label, String number) {
		this.label = trim(label);
		String trimNumber = trim(number);
		// Trimming runs first, so " None " is cleared as well; a null number stays null, which
		// hashCode tolerates but equals does not.
		if("None".equals(trimNumber)||"None1".equals(trimNumber)) {
			this.number="";
		}
		else {
			this.number=trimNumber;
		}
	}

	public static PhoneNumber home(String number) {
		return new PhoneNumber(PhoneNumber.HOME, number);
	}

	public static PhoneNumber home2(String number) {
		return new PhoneNumber(PhoneNumber.HOME2, number);
	}

	public static PhoneNumber work(String number) {
		return new PhoneNumber(PhoneNumber.WORK, number);
	}

	public static PhoneNumber work2(String number) {
		return new PhoneNumber(PhoneNumber.WORK2, number);
	}

	public static PhoneNumber pager(String number) {
		return new PhoneNumber(PhoneNumber.PAGER, number);
	}

	public static PhoneNumber fax(String number) {
		return new PhoneNumber(PhoneNumber.FAX, number);
	}

	public static PhoneNumber mobile(String number) {
		return new PhoneNumber(PhoneNumber.MOBILE, number);
	}

	private static String trim(String str) {
		// A null string passes through as null.
		return str != null ? str.trim() : str;
	}

	public static PhoneNumber mobile2(String number) {
		return new PhoneNumber(PhoneNumber.MOBILE2, number);
	}

	public static PhoneNumber newNumber(String label, String number) {
		// Labels without a branch here, such as "Work", "Work 2" or free text, go straight to the
		// constructor, which still trims them.
		return  (PhoneNumber.HOME.equals(label))? home(number) :
				(PhoneNumber.HOME2.equals(label))? home2(number) :
				(PhoneNumber.MOBILE.equals(label))? mobile(number) :
				(PhoneNumber.MOBILE2.equals(label))? mobile2(number) :
				(PhoneNumber.PAGER.equals(label))? pager(number) :
				(PhoneNumber.FAX.equals(label))? fax(number) : 
					new PhoneNumber(label, number);
	}

	public String getLabel() {
		return label;
	}

	public String getNumber() {
		return number;
	}
	
	@Override
	public boolean equals(Object obj) {
		boolean ret = false;
		// Labels are ignored here: home("555") equals work("555").
		if(obj!=null && getClass().equals(obj.getClass())) {
			PhoneNumber obj2 = (PhoneNumber) obj;
			if(number.equals(obj2.number)) {
				ret = true;
			}
		}
		return ret;
	}

	@Override
	public int hashCode() {
		// String.valueOf turns a null number into "null" so hashing does not throw; equal numbers
		// give equal hashes, as equals requires.
		return String.valueOf(number).hashCode();
	}

	@Override
	public String toString() {
		return "PhoneNumber [label=" + label + ", number=" + number + "]";
	}
}
