/*
 * Defines the foreground service types that privileges bind to, plus a shared base class for them.
 * The base class returns a binder that exposes the service instance to clients in the same
 * process. It also picks the onStartCommand return value from an extra that updateIntentWithExtras
 * writes according to a restart policy. When the system restarts a service with a null intent, the
 * base class reports it to RestartedServiceRegistry.
 */
package cz.dorvezo.libsoftphone.internal.process;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cz.dorvezo.ali.Log;

public final class ServiceBundle {

    private static final Log LOG = PrivilegedLogProvider.createLog(ServiceBundle.class);

    /**
     * A base class for the "services" required for task execution.
     * {@link PrivilegedContext}s operate with these models.
     * Real services extend this class.
     */
    public static abstract class ServiceBase extends Service {

        // <editor-fold desc="Restart detection and policy">
        private static final String START_RESULT_EXTRA = "start_result_extra";

        /**
         * Stores in the intent the return value that {@link Service#onStartCommand} should use
         * to fit the policy.
         *
         * @param startCommandIntent the intent passed to {@link Service#onStartCommand}
         * @param policy             the target restart policy.
         */
        public static void updateIntentWithExtras(Intent startCommandIntent,
                                                  ServiceRestartPolicy policy) {
            // The chosen constant is stored in the intent and read back by selectStartMode when
            // onStartCommand runs. A policy other than these two cases adds no extra, so the
            // service then falls back to START_NOT_STICKY.
            switch (policy) {
                case AttemptRestart: {
                    startCommandIntent.putExtra(START_RESULT_EXTRA, START_STICKY);
                    break;
                }
                case NoRestart: {
                    startCommandIntent.putExtra(START_RESULT_EXTRA, START_NOT_STICKY);
                    break;
                }
            }
        }

        /**
         * A null intent returns START_STICKY. An intent without the extra defaults to
         * START_NOT_STICKY. Any stored value other than START_STICKY also gives START_NOT_STICKY.
         */
        private int selectStartMode(@Nullable Intent startCommandIntent) {
            if (startCommandIntent == null) {
                return START_STICKY;
            }
            if (startCommandIntent.getIntExtra(START_RESULT_EXTRA, START_NOT_STICKY)
                    == START_STICKY) {
                return START_STICKY;
            }
            return START_NOT_STICKY;
        }

        private void reportRestarted() {
            LOG.debug("Service " + getClass().getSimpleName() + " restarted");
            // The reported component is built from the concrete subclass, so it matches the
            // component names the context holder builds from privilege services.
            RestartedServiceRegistry.getInstance().notifyServiceRestarted(
                    new ComponentName(this, this.getClass()));
        }

        private static String formatStartMode(int startMode) {
            switch (startMode) {
                case START_STICKY:
                    return "START_STICKY";
                case START_NOT_STICKY:
                    return "START_NOT_STICKY";
                case START_REDELIVER_INTENT:
                    return "START_REDELIVER_INTENT";
                case START_STICKY_COMPATIBILITY:
                    return "START_STICKY_COMPATIBILITY";
            }
            return "UNKNOWN";
        }
        // </editor-fold>

        @Nullable
        @Override
        public final IBinder onBind(Intent intent) {
            // Final, so every subclass returns a ServiceBinder. A client in the same process can
            // cast the binder and call getInstance to reach the service object.
            LOG.debug("Binding service " + getClass().getSimpleName());
            return new ServiceBinder(this);
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LOG.debug("Starting service " + getClass().getSimpleName());

            // A null intent means the system restarted the service
            if (intent == null) {
                // Reported before the start mode is chosen; selectStartMode then keeps a restarted
                // service sticky.
                reportRestarted();
            }
            int startMode = selectStartMode(intent);
            LOG.debug("Service " + getClass().getSimpleName() + " start mode: " +
                    formatStartMode(startMode));
            return startMode;
        }
    }

    /**
     * A {@link Service} binder implementation that
     * allows getting the service instance on the bound client.
     */
    public static final class ServiceBinder extends Binder {
        private final ServiceBase mInstance;

        public ServiceBinder(ServiceBase instance) {
            mInstance = instance;
        }

        public ServiceBase getInstance() {
            return mInstance;
        }
    }

    /**
     * These subclasses add no behavior. Each gives a privilege its own component to bind, so
     * services for different privileges can be bound and unbound separately.
     */
    public static final class MicrophoneService extends ServiceBase {
    }

    public static final class LocationService extends ServiceBase {
    }

    public static final class PhoneCallService extends ServiceBase {
    }
}
