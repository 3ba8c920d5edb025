/*
 * Thrown when a service cannot be looked up.
 */
package cz.dorvezo.ali.sm;

public class ServiceRetrievalException extends IllegalStateException {
    public ServiceRetrievalException(String message) {
        super(message);
    }
}
