package com.branovik.column;

import com.fasterxml.jackson.databind.JsonNode;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;

/**
 * Base of the route tests: the whole application on a random port with in-memory databases;
 * requests carry the UC user id in X-User-Id (1 admin, 1001 and 1002 ordinary users).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class ApiTest {
    protected static final String ADMIN = "1";
    protected static final String ZHANG = "1001";
    protected static final String LI = "1002";

    @Autowired
    protected TestRestTemplate rest;

    protected JsonNode get(String user, String url) {
        return call(HttpMethod.GET, user, url, null);
    }

    protected JsonNode post(String user, String url, Object body) {
        return call(HttpMethod.POST, user, url, body);
    }

    protected JsonNode call(HttpMethod method, String user, String url, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-User-Id", user);
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.exchange(url, method, new HttpEntity<>(body, headers), JsonNode.class).getBody();
    }
}
