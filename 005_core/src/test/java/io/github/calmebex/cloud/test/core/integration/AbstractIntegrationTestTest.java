/*
 * Runs the integration helpers against a JDK HttpServer on a free loopback port, which is started
 * before each test and stopped after it. Its /echo handler answers with a four-item JSON list: the
 * raw query, the X-Token header, the Content-Type header and the raw body. This lets each test see
 * what its request carried.
 */
package io.github.calmebex.cloud.test.core.integration;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

class AbstractIntegrationTestTest extends AbstractIntegrationTest {

    private HttpServer server;

    private String url;

    /** Answers /echo with a JSON list of what the request carried. */
    @BeforeEach
    void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start to build url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            // Missing parts are joined in as the text null inside quotes, so an absent query or
            // header comes back as the string "null", while an empty body becomes a real JSON
            // null.
            byte[] json = ("[\"" + exchange.getRequestURI().getRawQuery() + "\",\"" + exchange.getRequestHeaders().getFirst("X-Token")
                    + "\",\"" + exchange.getRequestHeaders().getFirst("Content-Type") + "\"," + (body.isEmpty() ? "null" : body) + "]").getBytes();
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterEach
    void stop() {
        server.stop(0);
    }

    @Test
    void postSendsJsonBodyAndHeaders() throws Exception {
        List<Object> answer = post(url + "/echo", Map.of("X-Token", "t1"), Map.of("name", "amy"), new TypeReference<>() {});
        assertThat(answer).containsExactly("null", "t1", "application/json", Map.of("name", "amy"));
    }

    @Test
    void getSendsInputAsQuery() throws Exception {
        List<Object> answer = get(url + "/echo", Map.of("q", "a b"), new TypeReference<>() {});
        // A GET carries no body and no Content-Type, which gives the two "null" strings and a real
        // null at the end; the space in the value is encoded as +.
        assertThat(answer).containsExactly("q=a+b", "null", "null", null);
    }

    @Test
    void statusOtherThan2xxThrows() {
        // No context handles /missing, so the server answers 404 and send throws.
        assertThatThrownBy(() -> get(url + "/missing", null, new TypeReference<Object>() {})).hasMessageContaining("404");
    }
}
