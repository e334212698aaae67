// Replacement for StompProtocolAndroid's StompMessage, written from this app's callers: one STOMP 1.2 frame.
package ua.naiksoftware.stomp.dto;

import java.util.ArrayList;
import java.util.List;

public class StompMessage {
    private final String command;
    private final List<StompHeader> headers;
    private final String payload;

    public StompMessage(String command, List<StompHeader> headers, String payload) {
        this.command = command;
        this.headers = headers;
        this.payload = payload;
    }

    public String getStompCommand() {
        return command;
    }

    /** The frame's body. */
    public String getPayload() {
        return payload;
    }

    /** The first header with this name, or null. */
    public String findHeader(String key) {
        for (StompHeader header : headers) {
            if (header.getKey().equals(key)) {
                return header.getValue();
            }
        }
        return null;
    }

    /** The frame as sent: command line, header lines, blank line, body, NUL. */
    public String compile() {
        StringBuilder frame = new StringBuilder(command).append('\n');
        for (StompHeader header : headers) {
            frame.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        return frame.append('\n').append(payload).append('\0').toString();
    }

    /** Parses one received frame; leading end-of-lines (heart-beats) are skipped, the body ends at NUL. */
    public static StompMessage from(String data) {
        String command = null;
        List<StompHeader> headers = new ArrayList<>();
        int start = 0;
        while (true) {
            int end = data.indexOf('\n', start);
            String line = data.substring(start, end).replace("\r", "");
            start = end + 1;
            if (command == null) {
                if (!line.isEmpty()) {
                    command = line;
                }
            } else if (line.isEmpty()) {
                break;
            } else {
                int colon = line.indexOf(':');
                headers.add(new StompHeader(line.substring(0, colon), line.substring(colon + 1)));
            }
        }
        int nul = data.indexOf('\0', start);
        return new StompMessage(command, headers, data.substring(start, nul < 0 ? data.length() : nul));
    }
}
