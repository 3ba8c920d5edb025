/*
 * An event that can be emitted on an EventBus; subscribers pick events by their class.
 */
package cz.dorvezo.commons.eventbus;

public interface Event {
}
