package com.sylelio.service;

import com.sylelio.java.util.Observable;
import com.sylelio.java.util.Observer;
import com.sylelio.model.DataChangeNotification;

import java.util.Vector;

/**
 * Delivers the results of the account calls (login, logout, register, password) to their
 * subscribers as DataChangeNotifications; the event classes of service.event read the type codes.
 */
public class EventHandler {
    private static EventHandler instance = null;

    private final Observable loginSuccess = new Observable();
    private final Observable loginFailure = new Observable();
    private final Observable logoutSuccess = new Observable();
    private final Observable logoutFailure = new Observable();
    private final Observable forceLogout = new Observable();
    private final Observable registerSuccess = new Observable();
    private final Observable registerFailure = new Observable();
    private final Observable advisory = new Observable();
    private final Vector changePasswordHandlers = new Vector();
    private final Vector resetPasswordHandlers = new Vector();

    public static synchronized EventHandler getInstance() {
        if (instance == null) {
            instance = new EventHandler();
        }
        return instance;
    }

    public void subscribeLoginSuccess(Observer o) {
        loginSuccess.addObserver(o);
    }

    public void unsubscribeLoginSuccess(Observer o) {
        loginSuccess.deleteObserver(o);
    }

    public void subscribeLoginFailure(Observer o) {
        loginFailure.addObserver(o);
    }

    public void unsubscribeLoginFailure(Observer o) {
        loginFailure.deleteObserver(o);
    }

    public void subscribeLogoutSuccess(Observer o) {
        logoutSuccess.addObserver(o);
    }

    public void unsubscribeLogoutSuccess(Observer o) {
        logoutSuccess.deleteObserver(o);
    }

    public void subscribeLogoutFailure(Observer o) {
        logoutFailure.addObserver(o);
    }

    public void unsubscribeLogoutFailure(Observer o) {
        logoutFailure.deleteObserver(o);
    }

    public void subscribeForceLogout(Observer o) {
        forceLogout.addObserver(o);
    }

    public void subscribeRegisterSuccess(Observer o) {
        registerSuccess.addObserver(o);
    }

    public void unsubscribeRegisterSuccess(Observer o) {
        registerSuccess.deleteObserver(o);
    }

    public void subscribeRegisterFailure(Observer o) {
        registerFailure.addObserver(o);
    }

    public void unsubscribeRegisterFailure(Observer o) {
        registerFailure.deleteObserver(o);
    }

    public synchronized void subscribeChangePasswordResultEvent(EventListenInterface.PasswordChangeHandler h) {
        changePasswordHandlers.addElement(h);
    }

    public synchronized void subscribeResetPasswordResultEvent(EventListenInterface.PasswordResetHandler h) {
        resetPasswordHandlers.addElement(h);
    }

    public void fireLoginSuccessResult() {
        loginSuccess.notifyObservers(new DataChangeNotification(DataChangeNotification.LOGIN_SUCCESS_RESULT));
    }

    public void fireLoginSuccessWithTemporaryPasswordResult() {
        loginSuccess.notifyObservers(new DataChangeNotification(DataChangeNotification.LOGIN_SUCCESS_WITH_TEMPORARY_PASSWORD_RESULT));
    }

    public void fireLoginFailureResult() {
        loginFailure.notifyObservers(new DataChangeNotification(DataChangeNotification.LOGIN_FAILURE_RESULT));
    }

    public void fireLogoutSuccessResult() {
        logoutSuccess.notifyObservers(new DataChangeNotification(DataChangeNotification.LOGOUT_SUCCESS_RESULT));
    }

    public void fireRegisterSuccessResult() {
        registerSuccess.notifyObservers(new DataChangeNotification(DataChangeNotification.REGISTER_SUCCESS_RESULT));
    }

    public void fireRegisterFailureResult(String reason) {
        registerFailure.notifyObservers(new DataChangeNotification(DataChangeNotification.REGISTER_FAILURE_RESULT, reason));
    }

    public void fireAdvisoryStop() {
        advisory.notifyObservers(new DataChangeNotification(DataChangeNotification.ADVISORY_STOP));
    }

    public void fireResetPasswordResultEvent(boolean success) {
        fireResetPasswordResultEvent(success, null);
    }

    /**
     * Each handler is told once: it is dropped when it gets a result.
     */
    public void fireResetPasswordResultEvent(boolean success, String error) {
        Object[] handlers;
        synchronized (this) {
            handlers = new Object[resetPasswordHandlers.size()];
            resetPasswordHandlers.copyInto(handlers);
            resetPasswordHandlers.removeAllElements();
        }
        for (Object h : handlers) {
            if (success) {
                ((EventListenInterface.PasswordResetHandler) h).success();
            } else {
                ((EventListenInterface.PasswordResetHandler) h).failure(error);
            }
        }
    }
}
