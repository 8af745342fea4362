/*
 * Keeps attachment content as files and attachment metadata as records. get turns a record into a
 * FileInfo or fails on an unknown id, and downloadFile copies stored content to a stream.
 * uploadFile writes the content before saving the record, so a failed write leaves no record,
 * while a failed save leaves the written file behind.
 */
package com.branovik.file.service;

import com.branovik.base.exception.BaseException;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.model.FileInfo;
import com.branovik.file.persistence.manager.FileManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 附件服务：附件记录存于附件表，内容存于配置项 file.storage-path 所指的目录，以附件 id 为文件名
 */
@Service
public class FileService {
    @Resource
    FileManager fileManager;
    @Value("${file.storage-path}")
    String storagePath;

    public FileInfo get(String id) {
        DefaultFile file = fileManager.get(id);
        if (file == null) {
            throw new BaseException("附件不存在：" + id);
        }
        FileInfo info = new FileInfo();
        info.setId(file.getId());
        info.setName(file.getFileName());
        info.setExtensionName(file.getExtensionName());
        return info;
    }

    public void downloadFile(String id, OutputStream out) throws IOException {
        // Throws NoSuchFileException, an IOException, when no content file exists for the id. The
        // output stream is not closed here; the caller owns it.
        Files.copy(path(id), out);
    }

    public void uploadFile(FileInfo fileInfo, InputStream in) throws IOException {
        // The try-with-resources closes the caller's input stream after the copy, even on failure.
        try (InputStream input = in) {
            // Creating the directory on each upload means the configured path need not exist
            // beforehand.
            Files.createDirectories(Paths.get(storagePath));
            // REPLACE_EXISTING lets a re-upload under the same id overwrite the old content, just
            // as saveOrUpdate below updates the existing record.
            Files.copy(input, path(fileInfo.getId()), StandardCopyOption.REPLACE_EXISTING);
        }
        DefaultFile file = new DefaultFile();
        file.setId(fileInfo.getId());
        file.setFileName(fileInfo.getName());
        file.setExtensionName(fileInfo.getExtensionName());
        fileManager.saveOrUpdate(file);
    }

    private Path path(String id) {
        return Paths.get(storagePath, id);
    }
}
