/*
 * Wraps the LDAP message objects from the nano Ldap package in typed Java classes: client
 * settings, a map of attribute names, data entries and three event messages. Enum fields live in
 * the messages as plain ints. Setters store an enum's getValue code, and getters turn the int back
 * through a private switch that throws IllegalArgumentException on any unknown code. Each String
 * setter turns null into an empty string, and every setter returns this so calls can chain.
 * Wrappers keep a reference to their message rather than a copy, so a change made through one
 * wrapper or through getNano shows in every other holder of that message.
 */
package com.rendator.sdk.pb;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of an interface are implicitly public and static, so the enums and classes are reached
 * as Ldap.LdapState, Ldap.LdapClientSettings and so on, with no outer instance needed.
 */
public interface Ldap {

  /*enum*/
  enum LdapSearchScope {
    /**
     * Search scope codes run from 0 to 3. Unlike the other enums here, no switch in this file
     * turns an int back into a scope, so only getValue links a scope to its code.
     */
    Base(0),
    OneLevel(1),
    SubTree(2),
    Children(3);

    /**
     * The code written into messages comes from this field, not from ordinal(), so reordering the
     * constants does not change what gets stored.
     */
    private final int value;

    /**
     * Enum constructors are implicitly private; each constant passes its explicit code here once,
     * when the class loads.
     */
    LdapSearchScope(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /*enum*/
  enum LdapState {
    /**
     * Codes 0 to 2 are the ones onStateChangedEvent.ConvertInt2LdapState decodes. A new state
     * needs a matching case there, or getLdapState throws for it.
     */
    Disconnected(0),
    Connecting(1),
    Connected(2);

    private final int value;

    LdapState(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /*enum*/
  enum LdapErrorType {
    /**
     * onErrorEvent.ConvertInt2ErrorType decodes these four codes. Code 0 maps to NoError, so an
     * error message whose type reads 0 decodes normally instead of failing.
     */
    NoError(0),
    LdapConnectionError(1),
    LdapSearchError(2),
    LdapNoResults(3);

    private final int value;

    LdapErrorType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /*enum*/
  enum LdapCertStrategy {
    /**
     * These numbers must match ConvertInt2CertStrategy in LdapClientSettings. Demand (2) is what
     * the no-argument settings constructor picks.
     */
    Never(0),
    Hard(1),
    Demand(2),
    Allow(3);

    private final int value;

    LdapCertStrategy(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /*enum*/
  enum LdapEncryption {
    /**
     * ConvertInt2Encryption in LdapClientSettings decodes these codes, so its cases for 0, 1 and 2
     * must stay in step with the numbers here.
     */
    None(0),
    Ldaps(1),
    Starttls(2);

    private final int value;

    LdapEncryption(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  /*ldap structures*/
  
  public static class LdapDataEntry {

    /**
     * Getters read this message's fields directly and setters write them, so values set here show
     * in every other holder of the same message object.
     */
    private com.rendator.sdk.pb.nano.Ldap.LdapDataEntry nano;

    /**
     * Keeps the reference without copying or checking it. A null message makes every accessor
     * throw NullPointerException.
     */
    public LdapDataEntry(com.rendator.sdk.pb.nano.Ldap.LdapDataEntry _nano) {
      nano = _nano;
    }

    /**
     * Getters return fields exactly as the message holds them; the null-to-empty rule applies only
     * on write, through the setters below.
     */
    public String getDisplayName() {
        return nano.displayName;
    }

    public String getFirstName() {
        return nano.firstName;
    }

    public String getLastName() {
        return nano.lastName;
    }

    public String getEmail() {
        return nano.email;
    }

    public String getSoftphone() {
        return nano.softphone;
    }

    public String getJabber() {
        return nano.jabber;
    }

    public String getCity() {
        return nano.city;
    }

    public String getDepartment() {
        return nano.department;
    }

    public String getJobTitle() {
        return nano.jobTitle;
    }

    public String getMobilePhone() {
        return nano.mobilePhone;
    }

    public String getHomePhone() {
        return nano.homePhone;
    }

    public String getOfficePhone() {
        return nano.officePhone;
    }

    public String getWorkPhone() {
        return nano.workPhone;
    }

    //region setters

    public LdapDataEntry setDisplayNamee(String displayName) {
        // A null argument is stored as an empty string, so a field written through this class is
        // never null. Every setter below follows the same rule, and returning this allows chains
        // such as entry.setFirstName(a).setLastName(b).
        if (displayName == null) {
            this.nano.displayName = new String("");
        } else {
            this.nano.displayName = displayName;
        }
        return this;
    }

    public LdapDataEntry setFirstName(String firstName) {
        if (firstName == null) {
            this.nano.firstName = new String("");
        } else {
            this.nano.firstName = firstName;
        }
        return this;
    }

    public LdapDataEntry setLastName(String lastName) {
        if (lastName == null) {
            this.nano.lastName = new String("");
        } else {
            this.nano.lastName = lastName;
        }
        return this;
    }

    public LdapDataEntry setEmail(String email) {
        if (email == null) {
            this.nano.email = new String("");
        } else {
            this.nano.email = email;
        }
        return this;
    }

    public LdapDataEntry setSoftphone(String softphone) {
        if (softphone == null) {
            this.nano.softphone = new String("");
        } else {
            this.nano.softphone = softphone;
        }
        return this;
    }

    public LdapDataEntry setJabber(String jabber) {
        if (jabber == null) {
            this.nano.jabber = new String("");
        } else {
            this.nano.jabber = jabber;
        }
        return this;
    }

    public LdapDataEntry setCity(String city) {
        if (city == null) {
            this.nano.city = new String("");
        } else {
            this.nano.city = city;
        }
        return this;
    }

    public LdapDataEntry setDepartment(String department) {
        if (department == null) {
            this.nano.department = new String("");
        } else {
            this.nano.department = department;
        }
        return this;
    }

    public LdapDataEntry setJobTitle(String jobTitle) {
        if (jobTitle == null) {
            this.nano.jobTitle = new String("");
        } else {
            this.nano.jobTitle = jobTitle;
        }
        return this;
    }

    public LdapDataEntry setMobilePhone(String mobilePhone) {
        if (mobilePhone == null) {
            this.nano.mobilePhone = new String("");
        } else {
            this.nano.mobilePhone = mobilePhone;
        }
        return this;
    }

    public LdapDataEntry setHomePhone(String homePhone) {
        if (homePhone == null) {
            this.nano.homePhone = new String("");
        } else {
            this.nano.homePhone = homePhone;
        }
        return this;
    }

    public LdapDataEntry setOfficePhone(String officePhone) {
        if (officePhone == null) {
            this.nano.officePhone = new String("");
        } else {
            this.nano.officePhone = officePhone;
        }
        return this;
    }

    public LdapDataEntry setWorkPhone(String workPhone) {
        if (workPhone == null) {
            this.nano.workPhone = new String("");
        } else {
            this.nano.workPhone = workPhone;
        }
        return this;
    }

    //endregion

  }

  /*
  * The LdapClientSettings message contains the settings for 1 LDAP client
  * */
  
  public static class LdapClientSettings {

    /**
     * The no-argument constructor creates and fills this message. The wrapping constructor adopts
     * whatever message the caller passes.
     */
    private com.rendator.sdk.pb.nano.Ldap.LdapClientSettings nano;

    /**
     * Every field is set through its setter, so no string is left null and both enum fields hold
     * valid ints. The defaults are no encryption, cert strategy Demand and timeout 0.
     */
    public LdapClientSettings() {
      // The message must exist before the setters below run, because each of them writes into
      // nano.
      nano = new com.rendator.sdk.pb.nano.Ldap.LdapClientSettings();
      setUserName("");
      setPassword("");
      setServerUrl("");
      setEncryption(LdapEncryption.None);
      setCertStrategy(LdapCertStrategy.Demand);
      setConnectionTimeout(0);
    }

    /**
     * Adopts an existing message as it is and applies none of the defaults. Its encryption and
     * certStrategy ints are checked only later, when getEncryption or getCertStrategy throws
     * IllegalArgumentException for an unknown code.
     */
    public LdapClientSettings(com.rendator.sdk.pb.nano.Ldap.LdapClientSettings _nano) {
      nano = _nano;
    }

    /*
     * Username to connect to the LDAP server
     */
    public LdapClientSettings setUserName(String username) {
      // Null becomes an empty string, so getUserName never returns null for a value set through
      // this method.
      if (username == null) {
        this.nano.username = new String("");
      } else {
        this.nano.username = username;
      }
      return this;
    }

    /*
     * Password to connect to the LDAP server
     */
    public LdapClientSettings setPassword(String password) {
      if (password == null) {
        this.nano.password = new String("");
      } else {
        this.nano.password = password;
      }
      return this;
    }

    /*
     * Url to the LDAP server
     */
    public LdapClientSettings setServerUrl(String serverUrl) {
      if (serverUrl == null) {
        this.nano.serverUrl = new String("");
      } else {
        this.nano.serverUrl = serverUrl;
      }
      return this;
    }

    /*
     * Encryption to use the server
     */
    public LdapClientSettings setEncryption(LdapEncryption encryption) {
      // Stores the enum's code; for example, Starttls becomes 2. A null argument throws
      // NullPointerException from getValue and leaves the previous code in place.
      this.nano.encryption = encryption.getValue();
      return this;
    }

    /*
     * Defines how strict to be with server certificates.
     */
    public LdapClientSettings setCertStrategy(LdapCertStrategy certStrategy) {
      // Stores the strategy's code; for example, Allow becomes 3. A null argument throws
      // NullPointerException before anything is written.
      this.nano.certStrategy = certStrategy.getValue();
      return this;
    }

    /*
     * The time to wait for connection.
     */
    public LdapClientSettings setConnectionTimeout(int connectionTimeout) {
      // Stored unchanged with no range check, so zero and negative values pass straight through.
      this.nano.connectionTimeout = connectionTimeout;
      return this;
    }

    private LdapEncryption ConvertInt2Encryption(int value) {
      // Any value outside 0 to 2 falls out of the switch to the throw, so a message carrying 5
      // makes getEncryption fail rather than return null.
      switch (value) {
        case 0:
          return LdapEncryption.None;
        case 1:
          return LdapEncryption.Ldaps;
        case 2:
          return LdapEncryption.Starttls;
      }
      throw new IllegalArgumentException("LdapEncryption invalid = " + value);
    }

    private LdapCertStrategy ConvertInt2CertStrategy(int value) {
      // An out-of-range code such as 4 or -1 skips every case and ends at the throw below.
      switch (value) {
        case 0:
          return LdapCertStrategy.Never;
        case 1:
          return LdapCertStrategy.Hard;
        case 2:
          return LdapCertStrategy.Demand;
        case 3:
          return LdapCertStrategy.Allow;
      }
      throw new IllegalArgumentException("LdapCertStrategy invalid = " + value);
    }

    public com.rendator.sdk.pb.nano.Ldap.LdapClientSettings getNano() {
      // Returns the live message, not a copy, so edits made through it change what the getters
      // report.
      return nano;
    }

    /*
     * Username to connect to the LDAP server
     */
    public String getUserName() {
      return nano.username;
    }

    /*
     * Password to connect to the LDAP server
     */
    public String getPassword() {
      return nano.password;
    }

    /*
     * Url to the LDAP server
     */
    public String getServerUrl() {
      return nano.serverUrl;
    }

    /*
     * Encryption to use the server
     */
    public LdapEncryption getEncryption() {
      // Decodes on every call rather than caching the enum, so it reflects any later change made
      // through getNano.
      return ConvertInt2Encryption(nano.encryption);
    }

    /*
     * Defines how strict to be with server certificates.
     */
    public LdapCertStrategy getCertStrategy() {
      // Throws IllegalArgumentException if the stored code lies outside 0 to 3, for example after
      // a message adopted through the wrapping constructor.
      return ConvertInt2CertStrategy(nano.certStrategy);
    }

    /*
     * The time to wait for connection.
     */
    public int getConnectionTimeout() {
      return nano.connectionTimeout;
    }
  }

  /*ldap message requests*/

  /*
  * The LdapDataMap message contains the field names that map to local data fields.
  * */
  public static class LdapDataMap {

    /**
     * The fields correspond one for one with the thirteen fields of LdapDataEntry, from
     * displayName through workPhone.
     */
    private com.rendator.sdk.pb.nano.Ldap.LdapDataMap nano;

    /*constructor */
    public LdapDataMap() {
        // Unlike the no-argument LdapClientSettings constructor, no setter runs here, so each
        // field keeps the value the new message starts with until it is set.
        nano = new com.rendator.sdk.pb.nano.Ldap.LdapDataMap();
    }

    public LdapDataMap(com.rendator.sdk.pb.nano.Ldap.LdapDataMap _nano) {
        nano = _nano;
    }

    //region getters

    public com.rendator.sdk.pb.nano.Ldap.LdapDataMap getNano() {
      // Returns the same message object that the setters below write into.
      return nano;
    }

    public String getDisplayName() {
      return nano.displayName;
    }

    public String getFirstName() {
      return nano.firstName;
    }

    public String getLastName() {
      return nano.lastName;
    }

    public String getEmail() {
      return nano.email;
    }

    public String getSoftphone() {
      return nano.softphone;
    }

    public String getJabber() {
      return nano.jabber;
    }

    public String getCity() {
      return nano.city;
    }

    public String getDepartment() {
      return nano.department;
    }

    public String getJobTitle() {
      return nano.jobTitle;
    }

    public String getMobilePhone() {
      return nano.mobilePhone;
    }

    public String getHomePhone() {
      return nano.homePhone;
    }

    public String getOfficePhone() {
      return nano.officePhone;
    }

    public String getWorkPhone() {
      return nano.workPhone;
    }

    //endregion

    //region setters

    public LdapDataMap setDisplayName(String displayName) {
      // Null maps to an empty string, as in every other setter of this class, and the method
      // returns this for chaining.
      if (displayName == null) {
        this.nano.displayName = new String("");
      } else {
        this.nano.displayName = displayName;
      }
      return this;
    }

    public LdapDataMap setFirstName(String firstName) {
      if (firstName == null) {
        this.nano.firstName = new String("");
      } else {
        this.nano.firstName = firstName;
      }
      return this;
    }

    public LdapDataMap setLastName(String lastName) {
      if (lastName == null) {
        this.nano.lastName = new String("");
      } else {
        this.nano.lastName = lastName;
      }
      return this;
    }

    public LdapDataMap setEmail(String email) {
      if (email == null) {
        this.nano.email = new String("");
      } else {
        this.nano.email = email;
      }
      return this;
    }

    public LdapDataMap setSoftphone(String softphone) {
      if (softphone == null) {
        this.nano.softphone = new String("");
      } else {
        this.nano.softphone = softphone;
      }
      return this;
    }

    public LdapDataMap setJabber(String jabber) {
      if (jabber == null) {
        this.nano.jabber = new String("");
      } else {
        this.nano.jabber = jabber;
      }
      return this;
    }

    public LdapDataMap setCity(String city) {
      if (city == null) {
        this.nano.city = new String("");
      } else {
        this.nano.city = city;
      }
      return this;
    }

    public LdapDataMap setDepartment(String department) {
      if (department == null) {
        this.nano.department = new String("");
      } else {
        this.nano.department = department;
      }
      return this;
    }

    public LdapDataMap setJobTitle(String jobTitle) {
      if (jobTitle == null) {
        this.nano.jobTitle = new String("");
      } else {
        this.nano.jobTitle = jobTitle;
      }
      return this;
    }

    public LdapDataMap setMobilePhone(String mobilePhone) {
      if (mobilePhone == null) {
        this.nano.mobilePhone = new String("");
      } else {
        this.nano.mobilePhone = mobilePhone;
      }
      return this;
    }

    public LdapDataMap setHomePhone(String homePhone) {
      if (homePhone == null) {
        this.nano.homePhone = new String("");
      } else {
        this.nano.homePhone = homePhone;
      }
      return this;
    }

    public LdapDataMap setOfficePhone(String officePhone) {
      if (officePhone == null) {
        this.nano.officePhone = new String("");
      } else {
        this.nano.officePhone = officePhone;
      }
      return this;
    }

    public LdapDataMap setWorkPhone(String workPhone) {
      if (workPhone == null) {
        this.nano.workPhone = new String("");
      } else {
        this.nano.workPhone = workPhone;
      }
      return this;
    }

    //endregion

  }
  
  public static class onLdapDataEvent {

    /**
     * The received data message; getDataEntry wraps its dataEntry array anew on each call.
     */
    private com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnLdapDataEvent nano;

    public onLdapDataEvent(com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnLdapDataEvent _nano) {
      nano = _nano;
    }

    public List<LdapDataEntry> getDataEntry() {
        // Builds a fresh list on each call, one wrapper per array slot in order, so three entries
        // give a list of size three.
        List<LdapDataEntry> entryList = new ArrayList<>();
        for (com.rendator.sdk.pb.nano.Ldap.LdapDataEntry entry : nano.dataEntry) {
            // A null slot stays null rather than being dropped, so list indexes match the
            // message's indexes. Each wrapper shares its underlying entry, so a setter called on
            // it changes the event's message.
            entryList.add(entry == null ? null : new LdapDataEntry(entry));
        }
        return entryList;
    }
  }
  
  public static class onErrorEvent {

    private com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnErrorEvent nano;

    public onErrorEvent(com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnErrorEvent _nano) {
      // Stores the message without checking it; nothing is decoded until a getter runs.
      nano = _nano;
    }

    /*
     * The error type
     */
    private LdapErrorType ConvertInt2ErrorType(int value) {
      // Codes 0 to 3 map to the constants in declaration order. Any other code throws
      // IllegalArgumentException, which reaches the caller of getErrorType.
      switch (value) {
        case 0:
          return LdapErrorType.NoError;
        case 1:
          return LdapErrorType.LdapConnectionError;
        case 2:
          return LdapErrorType.LdapSearchError;
        case 3:
          return LdapErrorType.LdapNoResults;
      }
      throw new IllegalArgumentException("LdapErrorType invalid = " + value);
    }

    /*
     * The error text
     */
    public String getErrorText() {
      return nano.errorText;
    }

    /*
     * The error type
     */
    public LdapErrorType getErrorType() {
      // Decodes on each call, so a bad code fails when it is read, not when the wrapper is built.
      return ConvertInt2ErrorType(nano.errorType);
    }
  }

  public static class onStateChangedEvent {

    private com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnStateChangedEvent nano;

    public onStateChangedEvent(com.rendator.sdk.pb.nano.Ldap.LdapEvents.OnStateChangedEvent _nano) {
      // Stores the message without checking it; the state code is checked only when getLdapState
      // runs.
      nano = _nano;
    }

    /*
     * The state
     */
    private LdapState ConvertInt2LdapState(int value) {
      // For example, code 1 returns Connecting, while code 3 has no case and throws.
      switch (value) {
        case 0:
          return LdapState.Disconnected;
        case 1:
          return LdapState.Connecting;
        case 2:
          return LdapState.Connected;
      }
      throw new IllegalArgumentException("LdapState invalid = " + value);
    }

    /*
     * The ldap handle
     */
    public int getLdapHandle() {
      // Returns the ldapClientHandle int as the message holds it, with no decoding and no check.
      return nano.ldapClientHandle;
    }

    /*
     * The state
     */
    public LdapState getLdapState() {
      // Decodes the stored state code on every call, so two calls on the same unchanged message
      // return the same constant.
      return ConvertInt2LdapState(nano.state);
    }
  }
}
