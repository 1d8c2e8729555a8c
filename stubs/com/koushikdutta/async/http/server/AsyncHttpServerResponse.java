/*
 * Stand-in for AndroidAsync's AsyncHttpServerResponse (served jar not usable here): send(text)
 * answers 200 with the text (UTF-8) and closes the connection, end() the same with no body; a
 * request never answered stays open until the client or the server closes it.
 */
package com.koushikdutta.async.http.server;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class AsyncHttpServerResponse {
    private final Socket socket;
    private boolean ended;

    AsyncHttpServerResponse(Socket socket) {
        this.socket = socket;
    }

    public void send(String text) {
        send(200, "OK", "text/plain; charset=utf-8", text);
    }

    public void end() {
        send(200, "OK", "text/plain; charset=utf-8", "");
    }

    synchronized void send(int code, String reason, String contentType, String text) {
        if (ended) {
            return;
        }
        ended = true;
        byte[] body = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        String head = "HTTP/1.1 " + code + " " + reason + "\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n\r\n";
        try {
            OutputStream out = socket.getOutputStream();
            out.write(head.getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        } catch (IOException ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public synchronized boolean isEnded() {
        return ended;
    }
}
