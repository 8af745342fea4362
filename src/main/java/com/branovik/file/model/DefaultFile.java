/*
 * Maps one row of the sys_file table, which holds an attachment's id, original file name and
 * extension.
 */
package com.branovik.file.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.AutoFillModel;

import java.io.Serializable;

/**
 * 附件，内容保存在配置的附件目录中，文件名为附件 id
 */
@TableName("sys_file")
public class DefaultFile extends AutoFillModel<DefaultFile> {
    private static final long serialVersionUID = 1L;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate an id on insert when none is set.
     * FileService.uploadFile always sets it from FileInfo, and that same id names the stored
     * content file.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @TableField("FILE_NAME_")
    private String fileName;

    /**
     * The column is EXT_, while the property is named extensionName.
     */
    @TableField("EXT_")
    private String extensionName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getExtensionName() {
        return extensionName;
    }

    public void setExtensionName(String extensionName) {
        this.extensionName = extensionName;
    }

    /**
     * Supplies id as the primary-key value for the inherited model base class.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }
}
