/*
 * Thrown when a service cannot be registered, or registration is concluded twice.
 */
package cz.dorvezo.ali.sm;

public class ServiceRegistrationException extends IllegalStateException {
    public ServiceRegistrationException(String message) {
        super(message);
    }
}
