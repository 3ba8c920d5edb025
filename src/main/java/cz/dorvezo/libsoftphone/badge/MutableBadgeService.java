/*
 * A badge service whose observers can be told that the counts changed underneath them.
 */
package cz.dorvezo.libsoftphone.badge;

public interface MutableBadgeService {
    void notifyDatasetChanged();
}
