/*
 * Wraps hutool's zip utility using UTF-8 entry names, zipping a folder beside itself and unpacking
 * an uploaded archive into a directory.
 */
package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.web.multipart.MultipartFile;

/**
 * 压缩与解压
 */
public class ZipUtil {

    /**
     * 把目录 path 压缩为 path.zip，压缩包以目录名作为顶层条目
     */
    public static void zip(String path) {
        File folder = new File(path);
        // The archive is written next to the folder, so /tmp/out becomes /tmp/out.zip.
        cn.hutool.core.util.ZipUtil.zip(new File(path + ".zip"), StandardCharsets.UTF_8, true, folder);
    }

    /**
     * 解压上传的压缩包到目录 dir，越出该目录的条目会被拒绝
     */
    public static void unZipFile(MultipartFile file, String dir) throws IOException {
        // try-with-resources closes the upload stream even when unzip fails.
        try (InputStream in = file.getInputStream()) {
            cn.hutool.core.util.ZipUtil.unzip(in, new File(dir), StandardCharsets.UTF_8);
        }
    }
}
