/*
 * Defines the portal column types as enum constants, each pairing a code string with a Chinese
 * display label; getValue fulfils EnumReturn with the code, and getDesc returns the label.
 */
package com.branovik.column.constant;

import com.branovik.base.enums.core.EnumReturn;

public class SysIndexColumnEnum {
	public static enum ColumnType implements EnumReturn<String>{
		HT_COMMON_PROCESS("HtCommonProcess","常用栏目"),  //常用栏目
		HT_PROCESS_PUBLICITY("HtProcessPublicity","流程公示"), //流程公示
		HT_PROCESS_CENTER("HtProcessCenter","流程中心"), //流程中心
		HT_DATA_SHEETS("HtDataSheets","数据列表"), //数据列表
		HT_STATISTICAL_CHART("HtStatisticalChart","统计图表"), //统计图表
		HT_NEWS("HtNews","新闻公告"), //新闻公告
		HT_SWIPE_SLIDE("HtSwipeSlide","轮播图"), //轮播图
		HT_SCHEDULE("HtSchedule","日程"), //日程
		HT_PERSONAL_MATTERS("HtPersonalMatters","个人事项"), //个人事项
		/**
		 * The constant name and its code differ here, so matching by value must use
		 * "HtMeetingRoom", not "HtMeeting".
		 */
		HT_MEETING("HtMeetingRoom","会议"), //会议室
		HT_OFFICIAL_ACCOUNTS("HtOfficialAccounts","公众号"), //公众号
		HT_COMBINATION("HtCombination","栏目组合"), //栏目组合
		HT_CUSTOM("HtCustom","自定义"); //自定义

		private String value;
		private String desc;
		
		ColumnType(String value,String desc){
			this.value = value;
			this.desc = desc;
		}
		@Override
		public String getValue() {
			return this.value;
		}
		public String getDesc() {
			return desc;
		}
		
	}
}
