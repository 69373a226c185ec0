/*
 * Tests the bridge against a local HTTP server that is started before each test and stopped after
 * it. The /echo path returns the request body with status 200, and any other path gets 404. The
 * tests check that an HTTP input stream stays in NetworkBridge.a until it is closed, that error
 * statuses come back as values, and that file URLs are read without being recorded.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SyrupAdNetworkBridgeTest {

    private HttpServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, and open reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", x -> {
            byte[] body = x.getRequestBody().readAllBytes();
            // A length of 0 makes the response chunked, so the body needs no declared size.
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private HttpURLConnection open(String path) throws Exception {
        return (HttpURLConnection) new URL("http://127.0.0.1:" + server.getAddress().getPort() + path).openConnection();
    }

    @Test
    public void writesAndReadsBackThroughFollowedStream() throws Exception {
        HttpURLConnection c = open("/echo");
        c.setDoOutput(true);
        try (OutputStream out = SyrupAdNetworkBridge.urlConnectionGetOutputStream(c)) {
            out.write("hello".getBytes());
        }
        InputStream in = SyrupAdNetworkBridge.urlConnectionGetInputStream(c);
        assertSame(in, NetworkBridge.a.get(c));
        assertEquals("hello", new String(in.readAllBytes()));
        in.close();
        // Closing the stream takes the connection out of the shared map.
        assertFalse(NetworkBridge.a.containsKey(c));
    }

    @Test
    public void returnsStatusWithoutThrowing() throws Exception {
        assertEquals(200, SyrupAdNetworkBridge.httpUrlConnectionGetResponseCode(open("/echo")));
        assertEquals(404, SyrupAdNetworkBridge.httpUrlConnectionGetResponseCode(open("/missing")));
    }

    @Test
    public void readsFileUrlWithoutRecording() throws Exception {
        Path file = Files.writeString(Files.createTempFile("bridge", ".txt"), "content");
        try (InputStream in = SyrupAdNetworkBridge.urlConnectionGetInputStream(file.toUri().toURL().openConnection())) {
            assertEquals("content", new String(in.readAllBytes()));
            // A file connection is not an HttpURLConnection, so the test searches the map's values
            // for the stream rather than looking up a key.
            assertFalse(NetworkBridge.a.containsValue(in));
        }
    }
}
