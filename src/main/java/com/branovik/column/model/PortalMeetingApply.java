/*
 * Holds one meeting-room booking as a MyBatis-Plus entity mapped to the portal_meeting_apply
 * table, with Swagger descriptions for the API and Bean Validation constraints for request
 * binding. Each persisted field maps to an upper-case column ending in an underscore. meetingType
 * and recordStatus are marked exist = false, so they live only on the Java and JSON side and are
 * never read from or written to the table. meetingType is bound to the integer type column through
 * MeetingTypeEnum, so its getter and setter share state with type. The string constants give the
 * values used for the approval status and for the record lifecycle of a booking.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.AutoFillModel;
import com.branovik.column.enums.MeetingTypeEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.constraints.NotNull;

@ApiModel(value = "会议室申请对象", description = "会议室申请")
@TableName("portal_meeting_apply")
public class PortalMeetingApply extends AutoFillModel<PortalMeetingApply> {

    private static final long serialVersionUID = 1L;

    /**
     * Approval values for status; they are compared as plain strings, so spelling and case must
     * match exactly what is stored in STATUS_.
     */
    public static final String STATUS_APPROVED= "approved";
    public static final String STATUS_APPLYING= "applying";
    public static final String STATUS_REJECTED= "rejected";

    /**
     * Lifecycle values; order, current and completed are the ones named for recordStatus.
     * Cancelled sits with them, while the persisted cancelled flag is a separate Integer column.
     */
    public static final String STATUS_ORDER= "order";
    public static final String STATUS_CURRENT= "current";
    public static final String STATUS_COMPLETED= "completed";
    public static final String STATUS_CANCELLED= "cancelled";



    /**
     * ASSIGN_ID lets MyBatis-Plus generate the key on insert when id is null; an id that is
     * already set is kept as it is.
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    private String id;

    @ApiModelProperty(value = "会议主题")
    @TableField(value = "SUBJECT_")
    private String subject;

    @ApiModelProperty(value = "会议室名称")
    @TableField(value = "MEETING_NAME_")
    private String meetingName;

    /**
     * NotNull only takes effect where Bean Validation runs on this object, for example on a
     * validated request body, and an empty string still passes it.
     */
    @ApiModelProperty(value = "会议室id")
    @TableField(value = "MEETING_ID_")
    @NotNull(message = "会议室id不允许为空")
    private String meetingId;


    /**
     * Owner name and owner id are independent columns; nothing here checks that they refer to the
     * same person.
     */
    @ApiModelProperty(value = "会议申请人")
    @TableField(value = "MEETING_OWNER_")
    private String meetingOwner;

    @ApiModelProperty(value = "会议申请人id")
    @TableField(value = "OWNER_OWNER_ID_")
    private String ownerOwnerId;


    /**
     * Department name and department id are two separate columns, and nothing in this class keeps
     * them in step.
     */
    @ApiModelProperty(value = "所属部门")
    @TableField(value = "MEETING_DEP_")
    private String meetingDep;

    @ApiModelProperty(value = "所属部门id")
    @TableField(value = "MEETING_DEP_ID_")
    private String meetingDepId;

    /**
     * Participant names and participant ids are parallel comma-separated lists in two columns.
     * This class never checks that the lists have the same length or order.
     */
    @ApiModelProperty(value = "参会人员姓名，逗号间隔")
    @TableField(value = "PARTICIPANTS_NAME_")
    private String participantsName;

    @ApiModelProperty(value = "参会人员id，逗号间隔")
    @TableField(value = "PARTICIPANTS_ID_")
    private String participantsId;

    @ApiModelProperty(value = "参会部门")
    @TableField(value = "DEPARTMENT_")
    private String department;

    @ApiModelProperty(value = "参会部门id")
    @TableField(value = "DEPARTMENT_ID_")
    private String departmentId;


    @ApiModelProperty(value = "外部人员")
    @TableField(value = "OUTSIDERS_")
    private String outsiders;

    /**
     * Stored as given, not counted from the participant lists or outsiders, so it can differ from
     * them; null means the count was not provided.
     */
    @ApiModelProperty(value = "参会人数")
    @TableField(value = "ATTENDANCE_")
    private Integer attendance;

    @ApiModelProperty(value = "会议说明")
    @TableField(value = "MEETING_NOTES_")
    private String meetingNotes;

    /**
     * Kept as a single opaque string; this class does not parse or split it.
     */
    @ApiModelProperty(value = "相关附件")
    @TableField(value = "FILES_")
    private String files;

    @ApiModelProperty(value = "申请说明")
    @TableField(value = "APPLY_DESC_")
    private String applyDesc;

    /**
     * Both times are required by validation, but this class does not compare them, so an endTime
     * before startTime is accepted here.
     */
    @ApiModelProperty(value = "开始时间")
    @TableField(value = "START_TIME_")
    @NotNull(message = "开始时间不允许为空")
    private LocalDateTime startTime;
    @ApiModelProperty(value = "结束时间")
    @TableField(value = "END_TIME_")
    @NotNull(message = "结束时间不允许为空")
    private LocalDateTime endTime;


    // 是否为整天预约
    @JsonProperty("allDayFlag")
    @ApiModelProperty(value = "是否全天")
    @TableField(value = "ALL_DAY_")
    private Integer allDay;

    @ApiModelProperty(value = "流程实例ID")
    @TableField(value = "PRO_INST_ID_")
    private String proInstId;

    /**
     * Meant to hold one of the STATUS_APPROVED, STATUS_APPLYING or STATUS_REJECTED values, but the
     * setter accepts any string, including null.
     */
    @ApiModelProperty(value = "申请状态，approved-审批通过;applying-审批中;rejected-审批拒绝")
    @TableField(value = "STATUS_")
    private String status;

    @ApiModelProperty(value = "所需服务")
    @TableField(value = "SERVICE_")
    private String service;

    @ApiModelProperty(value = "租户id")
    @TableField(value = "TENANT_ID_")
    private String tenantId;

    /*************** 提示方式 ***************/

    @ApiModelProperty(value = "消息提醒方式，多个以逗号隔开，对应枚举 ReminderEnum")
    @TableField(value = "REMINDER_TYPE_")
    private String reminderType;

    /**
     * Counted back from startTime. For example, 5 with a start of 09:00 means a reminder at 08:55.
     */
    @ApiModelProperty(value = "提前提醒时间，如开始前5分钟提醒")
    @TableField(value = "REMINDER_MINUTES_")
    private Integer reminderMinutes;

    /*************** 会议方式 ***************/
    @ApiModelProperty(value = "会议方式0-线下会议；1-在线会议，对应枚举 MeetingTypeEnum ")
    @TableField(value = "TYPE_")
    private Integer type;

    /**
     * Only meaningful when type marks the meeting as online; the entity stores it whatever type
     * holds.
     */
    @ApiModelProperty(value = "在线会议的链接地址")
    @TableField(value = "MEETING_LINK_")
    private String meetingLink;


    /*************** 重复设置 ***************/
    @ApiModelProperty(value = "重复类型，对应枚举AgendaRepeatEnum")
    @TableField(value = "REPEAT_TYPE_")
    private Integer repeatType;

    /**
     * Used only when repeatType selects the custom repeat; this class does not enforce that
     * dependency.
     */
    @ApiModelProperty(value = "重复自定义-重复频率类型，对应枚举AgendaRepeatFrequencyEnum")
    @TableField(value = "REPEAT_FREQUENCY_TYPE_")
    private Integer repeatFrequencyType;

    /**
     * Interval between custom repeats in units given by repeatFrequencyType, for example 2 with a
     * weekly frequency type means every second week.
     */
    @ApiModelProperty(value = "选择重复自定义时-重复频率")
    @TableField(value = "REPEAT_FREQUENCY_INTERVAL_")
    private Integer repeatFrequencyInterval;

    /**
     * Stored as text such as 1,3,5 and not parsed here, so a malformed list is saved unchanged.
     */
    @ApiModelProperty(value = "选择重复自定义时-重复频率值，每月或每周为逗号隔开的数字串")
    @TableField(value = "REPEAT_FREQUENCY_")
    private String repeatFrequency;


    @ApiModelProperty(value = "选择重复自定义时-重复结束类型，对应枚举 RepeatEndEnum")
    @TableField(value = "REPEAT_END_TYPE_")
    private Integer repeatEndType;

    /**
     * A date without a time of day, used only when repeatEndType chooses ending on a given day.
     */
    @ApiModelProperty(value = "选择重复自定义以及重复结束类型为终止于某一天时对应的终止日期")
    @TableField(value = "REPEAT_END_DATE_")
    private LocalDate repeatEndDate;

    /*************** 日程共享 ***************/
    @ApiModelProperty(value = "日程共享人id")
    @TableField(value = "SHARE_ID_")
    private String shareId;

    @ApiModelProperty(value = "日程共享人姓名")
    @TableField(value = "SHARE_NAME_")
    private String shareName;

    /**
     * A 0/1 flag kept apart from status, so an approved booking can still be marked as cancelled.
     */
    @ApiModelProperty(value = "是否已取消，0-否；1-是")
    @TableField(value = "CANCELLED_")
    private Integer cancelled;


    //字段绑定
    @ApiModelProperty(value = "会议类型，和TYPE_字段绑定，使用逗号隔开，online或者offline")
    @TableField(exist = false)
    private String meetingType;

    /**
     * Not a column, so any value set here is lost on save; code that loads bookings must fill it
     * in again each time.
     */
    @ApiModelProperty(value = "会议记录状态，order-已预约；current-进行中；completed-已完成")
    @TableField(exist = false)
    private String recordStatus;


    public Integer getCancelled() {
        return cancelled;
    }

    public void setCancelled(Integer cancelled) {
        this.cancelled = cancelled;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * Ignores the stored meetingType field and derives the text from type through
     * MeetingTypeEnum.getTypeDesc on each call, so it always follows the latest setType or
     * setMeetingType. With type null, the result is whatever getTypeDesc returns for null.
     */
    public String getMeetingType() {
        return MeetingTypeEnum.getTypeDesc(type);
    }

    /**
     * Keeps the raw string and also overwrites type with MeetingTypeEnum.getType(meetingType).
     * When incoming JSON carries both meetingType and type, whichever setter runs last decides the
     * type that is saved.
     */
    public void setMeetingType(String meetingType) {
        this.meetingType = meetingType;
        this.type = MeetingTypeEnum.getType(meetingType);
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getMeetingOwner() {
        return meetingOwner;
    }

    public void setMeetingOwner(String meetingOwner) {
        this.meetingOwner = meetingOwner;
    }

    public String getOwnerOwnerId() {
        return ownerOwnerId;
    }

    public void setOwnerOwnerId(String ownerOwnerId) {
        this.ownerOwnerId = ownerOwnerId;
    }

    public String getMeetingDep() {
        return meetingDep;
    }

    public void setMeetingDep(String meetingDep) {
        this.meetingDep = meetingDep;
    }

    public String getMeetingDepId() {
        return meetingDepId;
    }

    public void setMeetingDepId(String meetingDepId) {
        this.meetingDepId = meetingDepId;
    }

    public String getParticipantsName() {
        return participantsName;
    }

    public void setParticipantsName(String participantsName) {
        this.participantsName = participantsName;
    }

    public String getParticipantsId() {
        return participantsId;
    }

    public void setParticipantsId(String participantsId) {
        this.participantsId = participantsId;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getOutsiders() {
        return outsiders;
    }

    public void setOutsiders(String outsiders) {
        this.outsiders = outsiders;
    }

    public Integer getAttendance() {
        return attendance;
    }

    public void setAttendance(Integer attendance) {
        this.attendance = attendance;
    }

    public String getMeetingNotes() {
        return meetingNotes;
    }

    public void setMeetingNotes(String meetingNotes) {
        this.meetingNotes = meetingNotes;
    }

    public String getFiles() {
        return files;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public String getApplyDesc() {
        return applyDesc;
    }

    public void setApplyDesc(String applyDesc) {
        this.applyDesc = applyDesc;
    }

    public LocalDateTime getStartTime() {
        return startTime;
    }

    public void setStartTime(LocalDateTime startTime) {
        this.startTime = startTime;
    }

    public LocalDateTime getEndTime() {
        return endTime;
    }

    public void setEndTime(LocalDateTime endTime) {
        this.endTime = endTime;
    }

    public String getProInstId() {
        return proInstId;
    }

    public void setProInstId(String proInstId) {
        this.proInstId = proInstId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reports id as this entity's primary key value to the MyBatis-Plus record operations.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }


    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getReminderType() {
        return reminderType;
    }

    public void setReminderType(String reminderType) {
        this.reminderType = reminderType;
    }

    public Integer getReminderMinutes() {
        return reminderMinutes;
    }

    public void setReminderMinutes(Integer reminderMinutes) {
        this.reminderMinutes = reminderMinutes;
    }

    public Integer getType() {
        return type;
    }

    /**
     * Setting type directly leaves the meetingType field unchanged, but getMeetingType reads only
     * type, so the next getMeetingType call already reflects the new value.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public String getMeetingLink() {
        return meetingLink;
    }

    public void setMeetingLink(String meetingLink) {
        this.meetingLink = meetingLink;
    }

    public Integer getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }

    public Integer getRepeatFrequencyType() {
        return repeatFrequencyType;
    }

    public void setRepeatFrequencyType(Integer repeatFrequencyType) {
        this.repeatFrequencyType = repeatFrequencyType;
    }

    public Integer getRepeatFrequencyInterval() {
        return repeatFrequencyInterval;
    }

    public void setRepeatFrequencyInterval(Integer repeatFrequencyInterval) {
        this.repeatFrequencyInterval = repeatFrequencyInterval;
    }

    public String getRepeatFrequency() {
        return repeatFrequency;
    }

    public void setRepeatFrequency(String repeatFrequency) {
        this.repeatFrequency = repeatFrequency;
    }

    public Integer getRepeatEndType() {
        return repeatEndType;
    }

    public void setRepeatEndType(Integer repeatEndType) {
        this.repeatEndType = repeatEndType;
    }

    public LocalDate getRepeatEndDate() {
        return repeatEndDate;
    }

    public void setRepeatEndDate(LocalDate repeatEndDate) {
        this.repeatEndDate = repeatEndDate;
    }

    /**
     * The JsonProperty on the field renames this property to allDayFlag in JSON, so clients send
     * and receive allDayFlag while the column is ALL_DAY_.
     */
    public Integer getAllDay() {
        return allDay;
    }

    public void setAllDay(Integer allDay) {
        this.allDay = allDay;
    }

    /**
     * Prints the meetingType field itself, not getMeetingType(). A row loaded from the database
     * therefore shows meetingType as null even when type is set.
     */
    @Override
    public String toString() {
        return "PortalMeetingApply{" +
                "id='" + id + '\'' +
                ", subject='" + subject + '\'' +
                ", meetingName='" + meetingName + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", meetingOwner='" + meetingOwner + '\'' +
                ", ownerOwnerId='" + ownerOwnerId + '\'' +
                ", meetingDep='" + meetingDep + '\'' +
                ", meetingDepId='" + meetingDepId + '\'' +
                ", participantsName='" + participantsName + '\'' +
                ", participantsId='" + participantsId + '\'' +
                ", department='" + department + '\'' +
                ", departmentId='" + departmentId + '\'' +
                ", outsiders='" + outsiders + '\'' +
                ", attendance=" + attendance +
                ", meetingNotes='" + meetingNotes + '\'' +
                ", files='" + files + '\'' +
                ", applyDesc='" + applyDesc + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", allDay=" + allDay +
                ", proInstId='" + proInstId + '\'' +
                ", status='" + status + '\'' +
                ", service='" + service + '\'' +
                ", tenantId='" + tenantId + '\'' +
                ", reminderType='" + reminderType + '\'' +
                ", reminderMinutes=" + reminderMinutes +
                ", type=" + type +
                ", meetingLink='" + meetingLink + '\'' +
                ", repeatType=" + repeatType +
                ", repeatFrequencyType=" + repeatFrequencyType +
                ", repeatFrequencyInterval=" + repeatFrequencyInterval +
                ", repeatFrequency='" + repeatFrequency + '\'' +
                ", repeatEndType=" + repeatEndType +
                ", repeatEndDate=" + repeatEndDate +
                ", shareId='" + shareId + '\'' +
                ", shareName='" + shareName + '\'' +
                ", cancelled=" + cancelled +
                ", meetingType='" + meetingType + '\'' +
                ", recordStatus='" + recordStatus + '\'' +
                '}';
    }
}
