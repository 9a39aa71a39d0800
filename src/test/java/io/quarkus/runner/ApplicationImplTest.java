/*
 * Starts the real application on a free port in the same JVM and checks its HTTP behaviour with
 * java.net.http. The tests cover an unknown path, a CORS preflight with and without
 * quarkus.http.cors, a port that is already taken, and the health routes. Settings are passed as
 * system properties before start and cleared after each test, so they don't leak into the next
 * one.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private ApplicationImpl application;
    private int port;
    /**
     * Empty by default, so stop() has nothing extra to clear when start was never called.
     */
    private String[] settings = {};

    /** Starts the application as its main does, on a free port, with the given settings. */
    private void start(String... settings) throws IOException {
        this.settings = settings;
        // Port 0 makes the operating system pick a free port. The socket is closed before the
        // application binds to that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // Settings come in key and value pairs, so their count must be even. For example,
        // ("quarkus.http.cors", "true") sets one property, while an odd count fails on settings[i
        // + 1].
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        application = new ApplicationImpl();
        application.start(new String[0]);
    }

    @AfterEach
    void stop() {
        // Guards against a test that never created or started an application.
        if (application != null && application.isStarted()) {
            application.stop();
        }
        System.clearProperty("quarkus.http.port");
        for (int i = 0; i < settings.length; i += 2) {
            System.clearProperty(settings[i]);
        }
    }

    private HttpResponse<String> send(HttpRequest.Builder request, String path) throws Exception {
        return CLIENT.send(request.uri(URI.create("http://localhost:" + port + path)).build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> preflight() throws Exception {
        return send(HttpRequest.newBuilder().method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", "http://example.org").header("Access-Control-Request-Method", "GET"), "/nope");
    }

    @Test
    void unknownPathAnswers404() throws Exception {
        start();
        assertEquals(404, send(HttpRequest.newBuilder(), "/nope").statusCode());
    }

    @Test
    void corsPreflightIsAnsweredOnlyWhenEnabled() throws Exception {
        start();
        assertFalse(preflight().headers().firstValue("Access-Control-Allow-Origin").isPresent());
        // Stopping in the middle of the test clears the first run's properties, and the AfterEach
        // then stops the second application.
        stop();
        start("quarkus.http.cors", "true");
        assertEquals("http://example.org", preflight().headers().firstValue("Access-Control-Allow-Origin").orElse(null));
    }

    @Test
    void startFailsWhenThePortIsTaken() throws Exception {
        // The socket stays bound for the whole start, so opening the HTTP port fails and doStart
        // rethrows the error to this call.
        try (ServerSocket taken = new ServerSocket(0)) {
            System.setProperty("quarkus.http.port", String.valueOf(taken.getLocalPort()));
            application = new ApplicationImpl();
            assertThrows(RuntimeException.class, () -> application.start(new String[0]));
        }
    }

    @Test
    void healthRoutesReportUp() throws Exception {
        start();
        for (String path : new String[] { "/health", "/health/live", "/health/ready", "/health/group" }) {
            HttpResponse<String> response = send(HttpRequest.newBuilder(), path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/json"), path);
            // Whitespace is stripped so the comparison ignores JSON formatting. With no checks
            // registered, the status is UP.
            assertEquals("{\"status\":\"UP\",\"checks\":[]}", response.body().replaceAll("\\s", ""), path);
        }
    }

    @Test
    void emptyChecksOutcomeDownAnswers503() throws Exception {
        start("io.smallrye.health.emptyChecksOutcome", "DOWN");
        HttpResponse<String> response = send(HttpRequest.newBuilder(), "/health");
        assertEquals(503, response.statusCode());
        assertTrue(response.body().contains("\"DOWN\""));
    }
}
