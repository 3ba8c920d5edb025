package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Status codes are plain ints, not an enum, so nothing here checks that a received status lies in
 * 0 to 12.
 */
public interface Licensing {

  /*constant declaration*/

  /*
   * Status of License
   */
  int LicenseStatus_NoLicense = 0; /*Not licensed*/
  int LicenseStatus_Pending = 1; /*License is pending*/
  int LicenseStatus_Valid = 2; /*License is valid*/
  int LicenseStatus_Expired = 3; /*License has expired*/
  int LicenseStatus_Invalid = 4; /*License is invalid*/
  int LicenseStatus_Grace = 5; /*License is in grace period*/
  int LicenseStatus_Error = 6; /*License is not valid due to some other error*/
  int LicenseStatus_ServerUnreachable = 7; /*Unable to contact license server*/
  int LicenseStatus_ServerBadData = 8; /*Server returned unexpected data*/
  int LicenseStatus_ServerReject = 9; /*Server request was rejected*/
  int LicenseStatus_ServerAuthFailed = 10; /*Server authentication failed*/
  int LicenseStatus_ServerEmbeddedCert = 11; /*Server embedded certificate problem*/
  int LicenseStatus_TrialMode = 12; /*Trial mode*/

  /*structs and events*/

  public static class LicensingEvents {

    public static class ErrorEvent {
      private com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent nano;

      public ErrorEvent(com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ErrorEvent nano) {
        this.nano = nano;
      }

      /*
       * Error text
       */
      public String getErrorText() {
        return nano.errorText;
      }
    }

    /*
    * Validation result for a single license.
    */
    public static class LicenseInfo {
      private com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo nano;

      public LicenseInfo(com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo nano) {
        this.nano = nano;
      }

      /*
       * Code of this license
       */
      public int getCode() {
        return nano.code;
      }

      /*
       * Expiry of this license
       */
      public int getExpiry() {
        return nano.expiry;
      }

      /*
       * Feature at the given index, or null if the index is past the end
       */
      public String getFeatures(int index) {
        // Only the upper bound is checked. An index at or past the end returns null, and a
        // negative index throws ArrayIndexOutOfBoundsException.
        return index < nano.features.length ? nano.features[index] : null;
      }

      /*
       * Features associated with this license
       */
      public List<String> getFeaturesList() {
        // This is a fixed-size view backed by the message array. set writes into nano.features,
        // while add or remove throws UnsupportedOperationException.
        return Arrays.asList(nano.features);
      }

      /*
       * Get feature list count
       */
      public int getFeaturesCount() {
        // This is the same as nano.features.length.
        return Arrays.asList(nano.features).size();
      }

      /*
       * Grace period of this license
       */
      public int getGracePeriod() {
        return nano.gracePeriod;
      }

      /*
       * ID of this license
       */
      public String getId() {
        return nano.id;
      }

      /*
       * Key value of this license
       */
      public String getKey() {
        return nano.key;
      }

      /*
       * Message of this result
       */
      public String getMessage() {
        return nano.message;
      }

      /*
       * Type of this license
       */
      public String getType() {
        return nano.type;
      }
    }

    /*
    * Failure of license validation.
    */
    public static class ValidateLicensesFailureEvent {
      private com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent nano;

      public ValidateLicensesFailureEvent(
          com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesFailureEvent nano) {
        this.nano = nano;
      }

      /*
       * Error code associated with this failure event
       */
      public int getErrorCode() {
        return nano.errorCode;
      }

      /*
       * Status code associated with this failure event
       */
      public int getStatus() {
        return nano.status;
      }
    }

    /*
    * Represents validation results for a set of licenses.
    */
    public static class ValidateLicensesSuccessEvent {
      private com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent nano;

      public ValidateLicensesSuccessEvent(
          com.rendator.sdk.pb.nano.Licensing.LicensingEvents.ValidateLicensesSuccessEvent nano) {
        this.nano = nano;
      }

      /*
       * Current hardware ID of the machine the license is to run on
       */
      public String getHardwareId() {
        return nano.hardwareId;
      }

      /*
       * Result of a license that was treated as invalid
       */
      public LicenseInfo getInvalidLicenses(int index) {
        // Returns null both past the end and for a null slot, and a negative index throws. Each
        // call makes a new wrapper over the same message.
        if (index < nano.invalidLicenses.length) {
          return nano.invalidLicenses[index] == null ? null : new LicenseInfo(nano.invalidLicenses[index]);
        }
        return null;
      }

      /*
       * Invalid License list count
       */
      public int getInvalidLicensesCount() {
        // This equals invalidLicenses.length, null slots included.
        return Arrays.asList(nano.invalidLicenses).size();
      }

      /*
       * Results of all licenses that were treated as invalid
       */
      public List<LicenseInfo> getInvalidLicensesList() {

        // A new list is built per call, and null slots stay null so positions match
        // getInvalidLicenses(index).
        List<LicenseInfo> entryList = new ArrayList<>();
        for (com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo entry : nano.invalidLicenses) {
          entryList.add(entry == null ? null : new LicenseInfo(entry));
        }
        return entryList;
      }

      /*
       * License URL
       */
      public String getLicenseUrl() {
        return nano.licenseUrl;
      }

      /*
       * Result of a license found
       */
      public LicenseInfo getLicenses(int index) {
        // Same bounds rule as getInvalidLicenses: null past the end or for a null slot, and an
        // exception for a negative index.
        if (index < nano.licenses.length) {
          return nano.licenses[index] == null ? null : new LicenseInfo(nano.licenses[index]);
        }
        return null;
      }

      /*
       * License list count
       */
      public int getLicensesCount() {
        // This equals licenses.length, null slots included.
        return Arrays.asList(nano.licenses).size();
      }

      /*
       * Results of all licenses found
       */
      public List<LicenseInfo> getLicensesList() {

        List<LicenseInfo> entryList = new ArrayList<>();
        for (com.rendator.sdk.pb.nano.Licensing.LicensingEvents.LicenseInfo entry : nano.licenses) {
          entryList.add(entry == null ? null : new LicenseInfo(entry));
        }
        return entryList;
      }

      /*
       * Whether a time limited license is present
       */
      public boolean getTimeLimitLicense() {
        return nano.timeLimitLicense;
      }

      /*
       * Time remaining of a time limited license
       */
      public double getTimeLimitRemaining() {
        return nano.timeLimitRemaining;
      }

    }
  }

  public static class LicensingApi {
    public static class AccountInfo {
      /**
       * The message is created along with the wrapper, so getNano never returns null. These
       * setters store null strings as given, unlike the Ldap wrappers.
       */
      private com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo nano =
          new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo();

      public AccountInfo setDefaultAccount(boolean defaultAccount) {
        nano.defaultAccount = defaultAccount;
        return this;
      }

      public AccountInfo setEnabled(boolean enabled) {
        nano.enabled = enabled;
        return this;
      }

      public AccountInfo setType(String type) {
        nano.type = type;
        return this;
      }

      public AccountInfo setUser(String user) {
        nano.user = user;
        return this;
      }

      public com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo getNano() {
        return nano;
      }

    }

    /*
    * Settings for the Licensing library
    */
    public static class LicensingClientSettings {
      private com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings nano =
          new com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings();

      /*
       * Appends an account to validate
       */
      public LicensingClientSettings addAccounts(AccountInfo accounts) {
        // Null is refused with NullPointerException before the array is touched.
        Objects.requireNonNull(accounts);
        // Arrays cannot grow, so the entries are copied out and a new array one longer replaces
        // nano.accounts. For example, two accounts become an array of three, and anyone holding
        // the old array does not see the addition.
        List<com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo> list = new ArrayList<>();
        for (com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo n : nano.accounts) {
          list.add(n);
        }
        // The account's own message is stored, not a copy, so later setters on that AccountInfo
        // change this entry.
        list.add(accounts.getNano());
        nano.accounts = list
            .toArray(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[list.size()]);
        return this;
      }

      /*
       * Appends a license key to validate
       */
      public LicensingClientSettings addLicenseKeys(String licenseKeys) {
        Objects.requireNonNull(licenseKeys);
        // The ArrayList copy is needed because Arrays.asList alone is fixed-size and add would
        // throw UnsupportedOperationException.
        List<String> list = new ArrayList<>(Arrays.asList(nano.licenseKeys));
        list.add(licenseKeys);
        nano.licenseKeys = list.toArray(new String[list.size()]);
        return this;
      }

      /*
       * Removes all accounts to validate
       */
      public LicensingClientSettings clearAccounts() {
        // An empty array, not null, lets the loops in addAccounts and setAccounts run zero times.
        nano.accounts = new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[0];
        return this;
      }

      /*
       * Removes all license keys to validate
       */
      public LicensingClientSettings clearLicenseKeys() {
        nano.licenseKeys = new String[0];
        return this;
      }

      public com.rendator.sdk.pb.nano.Licensing.LicensingApi.LicensingClientSettings getNano() {
        return nano;
      }

      /*
       * Replaces the account to validate at the given index
       */
      public LicensingClientSettings setAccounts(int index, AccountInfo accounts) {
        Objects.requireNonNull(accounts);
        List<com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo> list = new ArrayList<>();
        for (com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo n : nano.accounts) {
          list.add(n);
        }
        // This only replaces an entry. The index must be within 0 to size-1, otherwise
        // IndexOutOfBoundsException is thrown and nano.accounts stays unchanged.
        list.set(index, accounts.getNano());
        nano.accounts = list
            .toArray(new com.rendator.sdk.pb.nano.Licensing.LicensingApi.AccountInfo[list.size()]);
        return this;
      }

      /*
       * License Brand
       */
      public LicensingClientSettings setBrand(String brand) {
        nano.brand = brand;
        return this;
      }

      /*
       * Application version string
       */
      public LicensingClientSettings setClientVersion(String clientVersion) {
        nano.clientVersion = clientVersion;
        return this;
      }

      /*
       * Customer Domain
       */
      public LicensingClientSettings setDomain(String domain) {
        nano.domain = domain;
        return this;
      }

      /*
       * Expiry Day
       */
      public LicensingClientSettings setExpiryDay(int day) {
        // Day, month and year are stored separately, with no range or calendar check.
        nano.expiryDay = day;
        return this;
      }

      /*
       * Expiry Month
       */
      public LicensingClientSettings setExpiryMonth(int month) {
        nano.expiryMonth = month;
        return this;
      }

      /*
       * Expiry Year
       */
      public LicensingClientSettings setExpiryYear(int year) {
        nano.expiryYear = year;
        return this;
      }

      /*
       * Key Source Url
       */
      public LicensingClientSettings setKeySourceUrl(String keySourceUrl) {
        nano.keySourceUrl = keySourceUrl;
        return this;
      }

      /*
       * License Document location
       */
      public LicensingClientSettings setLicenseDocumentLocation(String licenseDocumentLocation) {
        nano.licenseDocumentLocation = licenseDocumentLocation;
        return this;
      }

      /*
       * Replaces the license key to validate at the given index
       */
      public LicensingClientSettings setLicenseKeys(int index, String licenseKeys) {
        Objects.requireNonNull(licenseKeys);
        // This view writes through to the current nano.licenseKeys, so set changes that array in
        // place before toArray copies it. An out-of-range index throws an
        // IndexOutOfBoundsException and leaves the keys as they were.
        List<String> list = Arrays.asList(nano.licenseKeys);
        list.set(index, licenseKeys);
        nano.licenseKeys = list.toArray(new String[list.size()]);
        return this;
      }

      /*
       * License URL
       */
      public LicensingClientSettings setLicenseUrl(String licenseUrl) {
        nano.licenseUrl = licenseUrl;
        return this;
      }

      /*
       * Secondary license url
       */
      public LicensingClientSettings setLicenseUrlSecondary(String licenseUrlSecondary) {
        nano.licenseUrlSecondary = licenseUrlSecondary;
        return this;
      }

      /*
       * Maximum Subscribers
       */
      public LicensingClientSettings setMaximumSubscribers(int maximumSubscribers) {
        nano.maximumSubscribers = maximumSubscribers;
        return this;
      }

      /*
       * Operating system version string
       */
      public LicensingClientSettings setOsVersion(String osVersion) {
        nano.osVersion = osVersion;
        return this;
      }

      /*
       * User name
       */
      public LicensingClientSettings setUser(String user) {
        nano.user = user;
        return this;
      }
    }
  }
}
