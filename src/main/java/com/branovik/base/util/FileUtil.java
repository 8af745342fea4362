/*
 * Thin wrappers over java.io.File and Commons IO for temp paths, folder creation, deletion and
 * whole-file reads.
 */
package com.branovik.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * 文件与目录操作
 */
public class FileUtil {

    public static String getIoTmpdir() {
        return System.getProperty("java.io.tmpdir");
    }

    public static void createFolder(String path, boolean isFolder) {
        // When isFolder is false, only the parent directories are created, so /tmp/a/b.txt creates
        // /tmp/a.
        File file = new File(path);
        (isFolder ? file : file.getParentFile()).mkdirs();
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    public static void deleteDir(File dir) {
        // Removes directories recursively and swallows any failure.
        FileUtils.deleteQuietly(dir);
    }

    public static String readFile(String path) throws IOException {
        // Reads the whole file into memory as UTF-8 text.
        return FileUtils.readFileToString(new File(path), StandardCharsets.UTF_8);
    }
}
