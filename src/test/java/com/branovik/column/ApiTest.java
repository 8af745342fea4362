/*
 * Shared helpers for route tests that call the running application over HTTP and set up or read
 * data directly through JDBC. get, post and call send JSON as a given user and return the response
 * body as a JsonNode, whatever the status code. newsClassification and newsZip prepare inputs that
 * importNews posts as a multipart form, and noticeId reads a notice back by its title.
 */
package com.branovik.column;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.util.LinkedMultiValueMap;

/**
 * Base of the route tests: the whole application on a random port with in-memory databases;
 * requests carry the UC user id in X-User-Id (1 admin, 1001 in org1 and 1002 in org2).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("test")
public abstract class ApiTest {
    /**
     * Tests pass one of these ids as the user argument of the request helpers.
     */
    protected static final String ADMIN = "1";
    protected static final String ZHANG = "1001";
    protected static final String LI = "1002";

    @Autowired
    protected TestRestTemplate rest;
    @Autowired
    protected JdbcTemplate jdbc;

    protected JsonNode get(String user, String url) {
        return call(HttpMethod.GET, user, url, null);
    }

    protected JsonNode post(String user, String url, Object body) {
        return call(HttpMethod.POST, user, url, body);
    }

    protected JsonNode call(HttpMethod method, String user, String url, Object body) {
        // TestRestTemplate does not throw on error statuses, so failures come back as bodies that
        // tests inspect through state and message.
        return rest.exchange(url, method, new HttpEntity<>(body, headers(user, MediaType.APPLICATION_JSON)), JsonNode.class).getBody();
    }

    protected static HttpHeaders headers(String user, MediaType type) {
        HttpHeaders headers = new HttpHeaders();
        headers.set("X-User-Id", user);
        // Content type comes from the caller: JSON for call, multipart for importNews.
        headers.setContentType(type);
        return headers;
    }

    protected static String unique() {
        // The first eight characters of a random UUID are hex digits, enough to keep rows of
        // different tests apart without cleaning up between them.
        return UUID.randomUUID().toString().substring(0, 8);
    }

    /** A news classification below the root 100, named and numbered by a new id. */
    protected String newsClassification() {
        String id = unique();
        // PATH_ places the new classification under 100. For example, id ab12cd34 gives the path
        // 100.ab12cd34. with a trailing dot.
        jdbc.update("INSERT INTO portal_news_tree (ID_, NAME_, PATH_) VALUES (?, ?, ?)", id, "分类" + id, "100." + id + ".");
        return id;
    }

    /** A zip as exportNews makes it: a top folder of the given name holding newsNotice.json. */
    protected static byte[] newsZip(String folder, String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the ZipOutputStream at the end of the try block writes the zip directory, which
        // is why toByteArray is called only after the block.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder + "/newsNotice.json"));
            zip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    protected JsonNode importNews(String fileName, byte[] zip, String classifyId, String operate) {
        LinkedMultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name of its own. Without this override, the part would go
        // out without a filename and would not arrive as a file upload.
        form.add("file", new ByteArrayResource(zip) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        form.add("classifyId", classifyId);
        form.add("operate", operate);
        // Posts directly instead of through call, because the body is a multipart form; imports
        // always run as ADMIN.
        return rest.postForObject("/portalNewsNotice/v1/importNews", new HttpEntity<>(form, headers(ADMIN, MediaType.MULTIPART_FORM_DATA)), JsonNode.class);
    }

    protected String noticeId(String title) {
        // queryForObject requires exactly one row, so titles used in import tests must be unique.
        return jdbc.queryForObject("SELECT ID_ FROM portal_news_notice WHERE TITLE_ = ?", String.class, title);
    }
}
