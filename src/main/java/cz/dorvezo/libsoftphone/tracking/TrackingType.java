/*
 * The kind of a tracking record, an event that happened or a screen that was shown, and the name
 * it is recorded under.
 */
package cz.dorvezo.libsoftphone.tracking;

public enum TrackingType {
    Event("event"),
    Screen("screen");

    /** The name the record carries as its "type" detail. */
    public final String value;

    TrackingType(String value) {
        this.value = value;
    }
}
