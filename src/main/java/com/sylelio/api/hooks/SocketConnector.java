package com.sylelio.api.hooks;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens, encrypts and closes the XMPP socket; the platform registers one with NetworkFactory.
 */
public interface SocketConnector {

    Connection open(String urlStr, int port) throws IOException;

    /** Wraps an open connection in TLS. */
    Connection encrypt(String urlStr, int port, Connection con) throws IOException;

    /** Closes a socket or one of its streams. */
    void close(Object con);

    /**
     * An open connection: the platform's socket object and its two streams.
     */
    class Connection {
        private final Object connection;
        private final InputStream inputStream;
        private final OutputStream outputStream;

        public Connection(Object connection, InputStream inputStream, OutputStream outputStream) {
            this.connection = connection;
            this.inputStream = inputStream;
            this.outputStream = outputStream;
        }

        public Object getConnection() {
            return connection;
        }

        public InputStream getInputStream() {
            return inputStream;
        }

        public OutputStream getOutputStream() {
            return outputStream;
        }
    }
}
