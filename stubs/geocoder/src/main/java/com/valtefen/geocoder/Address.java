/*
 * Stand-in for the bundled geocoder library's Address (its source is not in the tree): a geocoded
 * place with the location MapPreview reads.
 */
package com.valtefen.geocoder;

public class Address {
    private final Location location;

    public Address(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public static class Location {
        public final double latitude;
        public final double longitude;

        public Location(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
