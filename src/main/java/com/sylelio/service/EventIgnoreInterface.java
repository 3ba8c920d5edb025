package com.sylelio.service;

import com.sylelio.service.event.LoginEvent;
import com.sylelio.service.event.RegisterEvent;

/**
 * Ends subscriptions made through EventListenInterface.
 */
public interface EventIgnoreInterface {

    void forLoginEvent(LoginEvent listener);

    void forRegisterEvent(RegisterEvent listener);
}
