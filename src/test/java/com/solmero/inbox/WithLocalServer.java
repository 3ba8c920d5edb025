package com.solmero.inbox;

import com.solmero.start.StartProgram;
import com.solmero.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;

/** The inbox tests' local server: started and pointed at before each test, stopped after it. */
abstract class WithLocalServer {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        StartProgram.pointAt(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
