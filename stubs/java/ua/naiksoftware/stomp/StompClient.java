// Replacement for StompProtocolAndroid's StompClient, written from this app's callers: STOMP 1.2 over an OkHttp WebSocket.
package ua.naiksoftware.stomp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import ua.naiksoftware.stomp.dto.LifecycleEvent;
import ua.naiksoftware.stomp.dto.StompHeader;
import ua.naiksoftware.stomp.dto.StompMessage;

/**
 * One STOMP session. lifecycle() reports the WebSocket opening, closing or failing; the session is
 * connected once the server's CONNECTED frame arrives. Topic subscriptions made before that are
 * sent then. Streams emit on OkHttp's reader thread.
 */
public class StompClient {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private final String url;
    private final FlowableProcessor<LifecycleEvent> lifecycle = PublishProcessor.<LifecycleEvent>create().toSerialized();
    /** Subscription id to its destination and subscriber. */
    private final Map<String, Topic> topics = new ConcurrentHashMap<>();
    private WebSocket webSocket;
    private volatile boolean connected;
    private int clientHeartbeat;
    private int serverHeartbeat;
    private Disposable heartbeat;

    StompClient(String url) {
        this.url = url;
    }

    /** Milliseconds between the heart-beats this client offers to send; 0 for none. */
    public StompClient withClientHeartbeat(int ms) {
        clientHeartbeat = ms;
        return this;
    }

    /** Milliseconds between the heart-beats this client wants from the server; 0 for none. */
    public StompClient withServerHeartbeat(int ms) {
        serverHeartbeat = ms;
        return this;
    }

    public Flowable<LifecycleEvent> lifecycle() {
        return lifecycle;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Opens the WebSocket and sends CONNECT with these headers. */
    public void connect(List<StompHeader> headers) {
        List<StompHeader> connectHeaders = new ArrayList<>(Arrays.asList(
                new StompHeader("accept-version", "1.2"),
                new StompHeader("heart-beat", clientHeartbeat + "," + serverHeartbeat)));
        connectHeaders.addAll(headers);
        webSocket = HTTP.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                ws.send(new StompMessage("CONNECT", connectHeaders, "").compile());
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.OPENED, null));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                if (!text.trim().isEmpty()) {
                    receive(StompMessage.from(text));
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                stop();
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.CLOSED, null));
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                stop();
                lifecycle.onNext(new LifecycleEvent(LifecycleEvent.Type.ERROR, t));
            }
        });
    }

    /** The MESSAGE frames for this destination, from a SUBSCRIBE made on subscription and undone on cancel. */
    public Flowable<StompMessage> topic(String path) {
        return Flowable.create(emitter -> {
            String id = UUID.randomUUID().toString();
            subscribe(id, new Topic(path, emitter));
            emitter.setCancellable(() -> {
                if (topics.remove(id) != null && connected) {
                    send(new StompMessage("UNSUBSCRIBE", Collections.singletonList(new StompHeader("id", id)), ""));
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    /** Sends DISCONNECT and closes the WebSocket. */
    public void disconnect() {
        if (connected) {
            send(new StompMessage("DISCONNECT", Collections.emptyList(), ""));
        }
        stop();
        webSocket.close(1000, null);
    }

    private synchronized void subscribe(String id, Topic topic) {
        topics.put(id, topic);
        if (connected) {
            sendSubscribe(id, topic.path);
        }
    }

    private void sendSubscribe(String id, String path) {
        send(new StompMessage("SUBSCRIBE", Arrays.asList(new StompHeader("id", id), new StompHeader("destination", path)), ""));
    }

    private void send(StompMessage message) {
        webSocket.send(message.compile());
    }

    private void receive(StompMessage message) {
        if ("CONNECTED".equals(message.getStompCommand())) {
            onConnected(message.findHeader("heart-beat"));
        } else if ("MESSAGE".equals(message.getStompCommand())) {
            String id = message.findHeader("subscription");
            String destination = message.findHeader("destination");
            for (Map.Entry<String, Topic> entry : topics.entrySet()) {
                if (entry.getKey().equals(id) || entry.getValue().path.equals(destination)) {
                    entry.getValue().emitter.onNext(message);
                }
            }
        }
    }

    /** Marks the session connected, starts sending heart-beats as agreed and sends the pending SUBSCRIBEs. */
    private synchronized void onConnected(String serverHeartBeat) {
        connected = true;
        // The server's "sx,sy": sy is how often it wants ours.
        int wanted = serverHeartBeat == null ? 0 : Integer.parseInt(serverHeartBeat.split(",")[1].trim());
        if (clientHeartbeat > 0 && wanted > 0) {
            long period = Math.max(clientHeartbeat, wanted);
            heartbeat = Observable.interval(period, period, TimeUnit.MILLISECONDS).subscribe(tick -> webSocket.send("\n"));
        }
        for (Map.Entry<String, Topic> entry : topics.entrySet()) {
            sendSubscribe(entry.getKey(), entry.getValue().path);
        }
    }

    private void stop() {
        connected = false;
        if (heartbeat != null) {
            heartbeat.dispose();
        }
    }

    private static final class Topic {
        final String path;
        final FlowableEmitter<StompMessage> emitter;

        Topic(String path, FlowableEmitter<StompMessage> emitter) {
            this.path = path;
            this.emitter = emitter;
        }
    }
}
