/*
 * Binds a MockWebServer to the host and port in BaseUrl.BASE_SOCKET so the app's socket connects
 * to it, fires a broadcast at Br, and checks that a WebSocket upgrade arrives. The server pushes
 * one JSON message on open, and the test waits for it to appear in the log. It then closes the
 * client through ChatWebSocket and waits for the server to see the close handshake. Finally it
 * checks by reflection that ChatWebSocket's static instance has been cleared.
 */
package com.evvaren.frulttree.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evvaren.frulttree.AppTest;
import com.evvaren.frulttree.base.BaseUrl;
import com.evvaren.frulttree.socket.ChatWebSocket;
import com.evvaren.frulttree.socket.br.Br;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The push socket: a broadcast to Br starts ChatWebSocket on the BASE_SOCKET setting's address. */
public class PushSocketTest extends AppTest {

    @Test
    public void aBroadcastStartsThePushSocketWhichTakesAMessage() throws Exception {
        // Counted down by the server's listener once the client's close frame arrives; the test
        // waits on it after calling onClose.
        CountDownLatch closed = new CountDownLatch(1);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                ws.send("{\"code\":1000,\"msg\":\"新订单消息\"}");
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answers the client's close with the normal closure code 1000, so both sides
                // finish the handshake.
                ws.close(1000, null);
                closed.countDown();
            }
        }));
        URI socket = URI.create(BaseUrl.BASE_SOCKET);
        // Listening on the configured address means the app connects here with no test-only URL;
        // the port must be free on this machine.
        server.start(InetAddress.getByName(socket.getHost()), socket.getPort());
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent(app, Br.class));
            idle();

            // Waits up to ten seconds; null means the broadcast never led to a connection.
            RecordedRequest upgrade = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull("no connection to " + BaseUrl.BASE_SOCKET, upgrade);
            assertEquals("websocket", upgrade.getHeader("Upgrade"));
            // The pushed message is only observable through the app's log line, which must start
            // with SysMessage and contain the pushed text.
            waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("SysMessage") && l.msg.contains("新订单消息")));

            ChatWebSocket.getInstance(app).onClose();
            assertTrue(closed.await(10, TimeUnit.SECONDS));
            Field instance = ChatWebSocket.class.getDeclaredField("mChatWebSocket");
            instance.setAccessible(true);
            // The static field is read with a null target. IllegalAccessException is checked, so
            // inside the lambda it is rethrown as an AssertionError.
            waitFor(() -> {
                try {
                    return instance.get(null) == null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            // Runs even when an assert fails, so the bound port is released for later tests.
            server.shutdown();
        }
    }
}
