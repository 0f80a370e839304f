/*
 * Checks HttpUtils.instance.getAsyncHttp against a local HTTP server. A reachable server echoes
 * the posted JSON into onSuccess. An unreachable port ends in a single onFail after the retries.
 * Both tests share one handler that turns each callback into a string in a blocking queue, so the
 * test thread can wait for the asynchronous result with a timeout.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class HttpUtilsTest {
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private final HttpHandler handler = new HttpHandler() {
        @Override
        public void onSuccess(String result) {
            results.add("success " + result);
        }

        @Override
        public void onFail(String error) {
            results.add("fail");
        }
    };

    @Test
    public void postSendsTheJsonAndHandsTheBodyToOnSuccess() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ("got " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            HttpUtils.instance.getAsyncHttp("http://127.0.0.1:" + server.getAddress().getPort() + "/", "{\"a\":1}", handler);
            assertEquals("success got {\"a\":1}", results.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void networkFailureRetriesFiveTimesThenFailsOnce() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once leaves a free port with nothing listening,
        // so every connection attempt is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        long started = System.nanoTime();
        HttpUtils.instance.getAsyncHttp("http://127.0.0.1:" + port + "/", "{}", handler);
        assertEquals("fail", results.poll(30, TimeUnit.SECONDS));
        // Requires at least 5 × 2000 = 10000 ms before the failure arrives, so the call must have
        // waited between attempts rather than failing at once.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - started) >= 5 * 2000);
        // Any second message within 3 s would mean a callback fired again after the final failure.
        assertEquals(null, results.poll(3, TimeUnit.SECONDS));
    }
}
