package com.md.yuhetong;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import stubserver.StubServer;

/** Starts the server stand-in once, on the loopback port that the yuhetong.server property names. */
public final class TestServer {
    private static StubServer server;

    public static synchronized StubServer get() {
        if (server == null) {
            server = new StubServer();
            try {
                server.start(URI.create(System.getProperty("yuhetong.server")).getPort());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
