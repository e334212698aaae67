// Replacement for StompProtocolAndroid's Stomp, written from this app's callers.
package ua.naiksoftware.stomp;

public final class Stomp {
    private Stomp() {
    }

    public enum ConnectionProvider {
        OKHTTP
    }

    /** A client for the STOMP endpoint at a ws:// or wss:// url; connect() opens it. */
    public static StompClient over(ConnectionProvider provider, String url) {
        return new StompClient(url);
    }
}
