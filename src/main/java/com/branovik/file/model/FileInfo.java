/*
 * Carries an attachment's id, display name and extension between FileService and its callers, with
 * no table mapping.
 */
package com.branovik.file.model;

/**
 * 附件信息
 */
public class FileInfo {
    private String id;
    /**
     * Filled from and copied into DefaultFile's fileName by FileService.
     */
    private String name;
    private String extensionName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }
}
