/*
 * Streams a file on disk to the client as an attachment download.
 */
package com.branovik.base.util;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.servlet.http.HttpServletResponse;

/**
 * HTTP 响应相关
 */
public class HttpUtil {

    public static void downLoadFile(HttpServletResponse response, String filePath, String fileName) throws IOException {
        response.setContentType("application/octet-stream");
        // The name is URL-encoded as UTF-8 so that non-ASCII characters survive in the header;
        // note that spaces become '+', so "a b.zip" is sent as "a+b.zip".
        response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, StandardCharsets.UTF_8));
        Files.copy(Paths.get(filePath), response.getOutputStream());
        // Commits the headers and any buffered bytes at once.
        response.flushBuffer();
    }
}
