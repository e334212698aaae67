// Replacement for StompProtocolAndroid's LifecycleEvent, written from this app's callers.
package ua.naiksoftware.stomp.dto;

/** A change of the client's WebSocket: opened, closed, or failed with an exception. */
public class LifecycleEvent {
    public enum Type {
        OPENED, CLOSED, ERROR
    }

    private final Type type;
    private final Throwable exception;

    public LifecycleEvent(Type type, Throwable exception) {
        this.type = type;
        this.exception = exception;
    }

    public Type getType() {
        return type;
    }

    /** The failure for ERROR, null otherwise. */
    public Throwable getException() {
        return exception;
    }
}
