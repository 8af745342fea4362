/*
 * User-defined to-do item mapped to PORTAL_CUSTOM_TODO. It carries the task text, a mark with its
 * own sort number, a completion status, timestamps and optional recurrence settings. Recurrence is
 * described by isRepeat, repeatType as the unit code and repeatRate as the number, anchored at
 * repeatStartTime, and nothing here computes the next occurrence. Status 2 is for display only, so
 * the stored column holds just 0 or 1.
 */
package com.branovik.column.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 用户自定义待办事项表
 *
 */
@TableName("PORTAL_CUSTOM_TODO")
@ApiModel(value = "PortalCustomTodo对象", description = "用户自定义待办事项表")
public class PortalCustomTodo extends BaseModel<PortalCustomTodo> {

	private static final long serialVersionUID = 1L;

	/**
	 * 主键
	 */
	@ApiModelProperty("主键")
	@TableId(value = "ID_", type = IdType.ASSIGN_ID)
	private java.lang.String id;

	/**
	 * 用户id
	 */
	@ApiModelProperty("用户id")
	@TableField(value = "USER_ID_")
	private java.lang.String userId;

	/**
	 * 任务事项
	 */
	@ApiModelProperty("任务事项")
	@TableField(value = "TASK_NAME_")
	private java.lang.String taskName;

	/**
	 * 标记
	 */
	@ApiModelProperty("标记")
	@TableField(value = "MARK_")
	private java.lang.String mark;

	/**
	 * 状态。0:未完成，1：已完成，2:延期(方便前端展示用，不存库，库里只有完成和未完成)
	 */
	@ApiModelProperty("状态。0:未完成，1：已完成，2:延期(方便前端展示用，不存库，库里只有完成和未完成)")
	@TableField(value = "STATUS_")
	private java.lang.String status;


	/**
	 * 备注
	 */
	@ApiModelProperty("备注")
	@TableField(value = "REMARK_")
	private java.lang.String remark;

	/**
	 * 是否重复任务。0:否，1:是
	 */
	@ApiModelProperty("是否重复任务。0:否，1:是")
	@TableField(value = "IS_REPEAT_")
	private java.lang.String isRepeat = "0";

	/**
	 * 重复频率
	 */
	@ApiModelProperty("重复频率")
	@TableField(value = "REPEAT_RATE_")
	private java.math.BigDecimal repeatRate;

	/**
	 * 重复类型：1:年。2:月，3:日，4:小时，5:分钟
	 */
	@ApiModelProperty("重复类型：1:年。2:月，3:日，4:小时，5:分钟")
	@TableField(value = "REPEAT_TYPE_")
	private java.lang.String repeatType;

	/**
	 * 重复任务开始时间
	 */
	@ApiModelProperty("重复任务开始时间")
	@TableField(value = "REPEAT_START_TIME_")
	private java.time.LocalDateTime repeatStartTime;

	/**
	 * 创建时间
	 */
	@ApiModelProperty("创建时间")
	@TableField(value = "CREATE_TIME_")
	private java.time.LocalDateTime createTime;

	/**
	 * 完成时间
	 */
	@ApiModelProperty("完成时间")
	@TableField(value = "COMPLETE_TIME_")
	private java.time.LocalDateTime completeTime;

	/**
	 * 截止时间
	 */
	@ApiModelProperty("截止时间")
	@TableField(value = "DEAD_LINE_")
	private java.time.LocalDateTime deadLine;

	/**
	 * 更新时间
	 */
	@ApiModelProperty("更新时间")
	@TableField(value = "UPDATE_TIME_")
	private java.time.LocalDateTime updateTime;

	/**
	 * 排序号
	 */
	@ApiModelProperty("排序号")
	@TableField(value = "SN_")
	private Integer sn;

	/**
	 * 收藏排序号
	 */
	@ApiModelProperty("收藏排序号")
	@TableField(value = "MARK_SN_")
	private Integer markSn;

	/**
	 * Order among marked items, kept in its own column separate from sn.
	 */
	public Integer getMarkSn() {
		return markSn;
	}

	public void setMarkSn(Integer markSn) {
		this.markSn = markSn;
	}

	public java.lang.String getId() {
		return id;
	}

	/**
	 * IdType.ASSIGN_ID makes MyBatis-Plus generate the key on insert only when this is still null.
	 */
	public void setId(java.lang.String id) {
		this.id = id;
	}

	public java.lang.String getUserId() {
		return userId;
	}

	public void setUserId(java.lang.String userId) {
		this.userId = userId;
	}

	public java.lang.String getTaskName() {
		return taskName;
	}

	public void setTaskName(java.lang.String taskName) {
		this.taskName = taskName;
	}

	public java.lang.String getMark() {
		return mark;
	}

	public void setMark(java.lang.String mark) {
		this.mark = mark;
	}

	public java.lang.String getStatus() {
		return status;
	}

	/**
	 * Codes are strings. Value "2" is derived for display and is not a stored state, and this
	 * setter accepts any string, so callers convert it before saving.
	 */
	public void setStatus(java.lang.String status) {
		this.status = status;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public java.lang.String getIsRepeat() {
		return isRepeat;
	}

	/**
	 * The field starts as "0", so a new item does not repeat unless this is set. Passing null
	 * stores null rather than falling back to "0".
	 */
	public void setIsRepeat(java.lang.String isRepeat) {
		this.isRepeat = isRepeat;
	}

	/**
	 * BigDecimal, so fractional values can be held. It is read together with repeatType, which
	 * supplies its unit.
	 */
	public java.math.BigDecimal getRepeatRate() {
		return repeatRate;
	}

	public void setRepeatRate(java.math.BigDecimal repeatRate) {
		this.repeatRate = repeatRate;
	}

	public java.lang.String getRepeatType() {
		return repeatType;
	}

	public void setRepeatType(java.lang.String repeatType) {
		this.repeatType = repeatType;
	}

	public java.time.LocalDateTime getRepeatStartTime() {
		return repeatStartTime;
	}

	public void setRepeatStartTime(java.time.LocalDateTime repeatStartTime) {
		this.repeatStartTime = repeatStartTime;
	}

	public java.time.LocalDateTime getCreateTime() {
		return createTime;
	}

	/**
	 * LocalDateTime carries no time zone, so these timestamps are stored and compared exactly as
	 * the caller's local values.
	 */
	public void setCreateTime(java.time.LocalDateTime createTime) {
		this.createTime = createTime;
	}

	public java.time.LocalDateTime getCompleteTime() {
		return completeTime;
	}

	/**
	 * setStatus does not set this, so keeping it in step with status "1" is left to the caller.
	 */
	public void setCompleteTime(java.time.LocalDateTime completeTime) {
		this.completeTime = completeTime;
	}

	public java.time.LocalDateTime getDeadLine() {
		return deadLine;
	}

	public void setDeadLine(java.time.LocalDateTime deadLine) {
		this.deadLine = deadLine;
	}

	public java.time.LocalDateTime getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(java.time.LocalDateTime updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Key handed to MyBatis-Plus ActiveRecord operations.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * An Integer, so a row without an order can hold null here.
	 */
	public Integer getSn() {
		return sn;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}

	@Override
	public String toString() {
		// Values print without quotes, and sn and markSn are left out, so two items that differ
		// only in order look the same in logs.
		return "PortalCustomTodo{" +
				"id=" + id +
				", userId=" + userId +
				", taskName=" + taskName +
				", mark=" + mark +
				", status=" + status +
				", remark=" + remark +
				", isRepeat=" + isRepeat +
				", repeatRate=" + repeatRate +
				", repeatType=" + repeatType +
				", repeatStartTime=" + repeatStartTime +
				", createTime=" + createTime +
				", completeTime=" + completeTime +
				", deadLine=" + deadLine +
				", updateTime=" + updateTime +
				"}";
	}
}
