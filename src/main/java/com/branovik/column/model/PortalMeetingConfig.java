/*
 * Holds the meeting-room configuration as a MyBatis-Plus entity: flow binding with its key and
 * name, schedule publishing, a field mapping, the device dictionary code and name, and a home-page
 * column id. With no @TableName, MyBatis-Plus derives the table name from the class name by its
 * default naming. The version field turns on optimistic locking for updates.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.Version;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "PortalMeetingConfig对象", description = "会议室配置")
public class PortalMeetingConfig extends AutoFillModel<PortalMeetingConfig> {

    private static final long serialVersionUID = 1L;

    /**
     * Integer flags 1 and 0. bindFlow and publishSchedule are Integer columns, but nothing in this
     * class ties these constants to either field.
     */
    public static final int PUBLISH = 1;
    public static final int NOT_PUBLISH= 0;

    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is null.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;


    @ApiModelProperty(value = "是否绑定流程")
    @TableField(value = "BIND_FLOW_")
    private Integer bindFlow;

    @ApiModelProperty(value = "流程key")
    @TableField(value = "FLOW_KEY_")
    private String flowKey;

    @ApiModelProperty(value = "流程名称")
    @TableField(value = "FLOW_NAME_")
    private String flowName;

    @ApiModelProperty(value = "发布到日程")
    @TableField(value = "PUBLISH_SCHEDULE_")
    private Integer publishSchedule;

    /**
     * Stored as an opaque string that this class never parses, whatever its API description says.
     */
    @ApiModelProperty(value = "流程实例ID")
    @TableField(value = "FIELD_MAPPING_")
    private String fieldMapping;

    @ApiModelProperty(value = "会议室设备字典编码")
    @TableField(value = "DIC_CODE_")
    private String dicCode;

    @ApiModelProperty(value = "会议室设备字典名称")
    @TableField(value = "DIC_NAME_")
    private String dicName;

    @ApiModelProperty(value = "首页栏目ID")
    @TableField(value = "COLUMN_ID_")
    private String columnId;

    /**
     * With the MyBatis-Plus optimistic-lock interceptor registered, an update adds a version match
     * to its condition and increments the value. A stale version then updates no row instead of
     * overwriting newer data.
     */
    @Version
    @ApiModelProperty(value = "版本号")
    @TableField(value = "VERSION_")
    private Integer version;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getBindFlow() {
        return bindFlow;
    }

    public void setBindFlow(Integer bindFlow) {
        this.bindFlow = bindFlow;
    }

    public String getFlowKey() {
        return flowKey;
    }

    public void setFlowKey(String flowKey) {
        this.flowKey = flowKey;
    }

    public String getFlowName() {
        return flowName;
    }

    public void setFlowName(String flowName) {
        this.flowName = flowName;
    }

    public Integer getPublishSchedule() {
        return publishSchedule;
    }

    public void setPublishSchedule(Integer publishSchedule) {
        this.publishSchedule = publishSchedule;
    }

    public String getFieldMapping() {
        return fieldMapping;
    }

    public void setFieldMapping(String fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public String getDicCode() {
        return dicCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicCode(String dicCode) {
        this.dicCode = dicCode;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    /**
     * Reports id as this entity's primary key value to the MyBatis-Plus record operations.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    /**
     * Lists every column except version, so two rows that differ only in version print the same.
     */
    @Override
    public String toString() {
        return "PortalMeetingConfig{" +
                "id=" + id +
                ", bindFlow=" + bindFlow +
                ", flowKey=" + flowKey +
                ", flowName=" + flowName +
                ", publishSchedule=" + publishSchedule +
                ", fieldMapping=" + fieldMapping +
                ", dicCode=" + dicCode +
                ", dicName=" + dicName +
                ", columnId=" + columnId +
                "}";
    }
}
