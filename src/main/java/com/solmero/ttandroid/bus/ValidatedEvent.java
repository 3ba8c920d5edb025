package com.solmero.ttandroid.bus;

// This event is used to notify when user is validated
public class ValidatedEvent {
    /**
     * Carries the phone number exactly as passed, null included.
     */
    public ValidatedEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    private String phoneNumber;
    public String getPhoneNumber() {
        return phoneNumber;
    }
}
