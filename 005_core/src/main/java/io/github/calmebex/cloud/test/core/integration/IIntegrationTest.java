/*
 * Contract for generic HTTP-style post and get calls: each takes a URL and an input object, and a
 * Jackson TypeReference that fixes the returned type, including generic types.
 */
package io.github.calmebex.cloud.test.core.integration;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

public interface IIntegrationTest {

    <T> T post(String apiUrl, Object input, TypeReference<T> typeReference) throws Exception;

    <T> T post(String apiUrl, Map<String, String> headers, Object input, TypeReference<T> typeReference) throws Exception;

    <T> T get(String apiUrl, Object input, TypeReference<T> typeReference) throws Exception;

    <T> T get(String apiUrl, Map<String, String> headers, Object input, TypeReference<T> typeReference) throws Exception;
}
