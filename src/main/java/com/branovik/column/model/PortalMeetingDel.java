/*
 * Records that one user has logically deleted another person's meeting, linking the deleting user,
 * the meeting and, when one exists, an agenda day under a generated key. MyBatis-Plus maps each
 * field to the column named in its annotation, and Jackson uses the same camel-case names in JSON.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：PortalMeetingDel实体对象
 * </pre>
 */
@ApiModel(value = "PortalMeetingDel对象", description = "他人会议逻辑删除记录")
public class PortalMeetingDel extends BaseModel<PortalMeetingDel> {
    private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is left unset, so callers
     * need not supply it.
     */
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;
	@ApiModelProperty(value="执行删除操作的用户ID")
	@TableField(value="USER_ID_")
    @JsonProperty("userId")
    private String userId;
	@ApiModelProperty(value="会议ID")
	@TableField(value="MEETING_ID_")
    @JsonProperty("meetingId")
    private String meetingId;
	/**
	 * Stays null when the meeting has no agenda entry, so readers of this value must handle a
	 * missing id.
	 */
	@ApiModelProperty(value="日程ID，如会议无对应日程则为空")
	@TableField(value="AGENDA_DAY_ID_")
    @JsonProperty("agendaDayId")
    private String agendaDayId;

	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	public String getUserId() {
		return userId;
	}
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getMeetingId() {
		return meetingId;
	}
	
	public void setMeetingId(String meetingId) {
		this.meetingId = meetingId;
	}
	public String getAgendaDayId() {
		return agendaDayId;
	}
	
	public void setAgendaDayId(String agendaDayId) {
		this.agendaDayId = agendaDayId;
	}

	
    /**
     * Returns id as the primary-key value that the active-record base model uses to find this row.
     */
    protected Serializable pkVal() {
        return this.id;
    }

	@Override
	public String toString() {
		return "PortalMeetingDel{id=" + id + ", userId=" + userId + ", meetingId=" + meetingId + ", agendaDayId=" + agendaDayId + "}";
	}
}
