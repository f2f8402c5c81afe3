/*
 * Gives integration tests typed HTTP calls to a running service at a full URL, using the JDK
 * HttpClient and one Jackson ObjectMapper. Both post overloads write the input as a JSON body with
 * a JSON content type, and both get overloads flatten the input into an encoded query string.
 * Every call ends in send, which adds the caller's headers, rejects any status outside 200 to 299
 * and reads the body into the requested type.
 */
package io.github.calmebex.cloud.test.core.integration;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.github.calmebex.cloud.test.core.AbstractSystemTest;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Calls a running service at a full URL: input as JSON body (post) or query (get), the JSON answer as a typed result.
 */
public abstract class AbstractIntegrationTest extends AbstractSystemTest implements IIntegrationTest {

    private final ObjectMapper objectMapper = new ObjectMapper();

    private final HttpClient httpClient = HttpClient.newHttpClient();

    @Override
    public <T> T post(String apiUrl, Object input, TypeReference<T> typeReference) throws Exception {
        return post(apiUrl, Map.of(), input, typeReference);
    }

    @Override
    public <T> T post(String apiUrl, Map<String, String> headers, Object input, TypeReference<T> typeReference) throws Exception {
        return send(HttpRequest.newBuilder(URI.create(apiUrl)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(objectMapper.writeValueAsString(input))), headers, typeReference);
    }

    @Override
    public <T> T get(String apiUrl, Object input, TypeReference<T> typeReference) throws Exception {
        return get(apiUrl, Map.of(), input, typeReference);
    }

    @Override
    public <T> T get(String apiUrl, Map<String, String> headers, Object input, TypeReference<T> typeReference) throws Exception {
        // convertValue turns a bean or map into name and value pairs, and a null input gives no
        // query. Values go through String.valueOf, so a nested value is sent as its toString text.
        // For example, {q: "a b"} becomes q=a+b.
        Map<String, Object> params = input == null ? Map.of() : objectMapper.convertValue(input, new TypeReference<Map<String, Object>>() {});
        String query = params.entrySet().stream()
                .map(e -> URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8) + "=" + URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        // With an empty query the URL is used unchanged, so no trailing ? is added.
        return send(HttpRequest.newBuilder(URI.create(query.isEmpty() ? apiUrl : apiUrl + "?" + query)).GET(), headers, typeReference);
    }

    private <T> T send(HttpRequest.Builder builder, Map<String, String> headers, TypeReference<T> typeReference) throws Exception {
        // Builder.header adds a value rather than replacing one, so a Content-Type passed by a
        // post caller is added next to application/json.
        headers.forEach(builder::header);
        HttpResponse<String> response = httpClient.send(builder.build(), HttpResponse.BodyHandlers.ofString());
        // Integer division keeps the hundreds digit: 204 gives 2 and passes, while 404 gives 4 and
        // throws with the body in the message.
        if (response.statusCode() / 100 != 2) {
            throw new IllegalStateException("HTTP " + response.statusCode() + ": " + response.body());
        }
        return objectMapper.readValue(response.body(), typeReference);
    }
}
