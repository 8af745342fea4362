/*
 * Defines the contract for repeat strategies and supplies shared default helpers that read and
 * write an entity's fields by reflection under fixed names such as startTime, endTime and
 * repeatFrequency, so any class declaring those fields can be processed. recalculateAgendaDay uses
 * alterStartTime to move a series that began before the query window onto its first occurrence at
 * or after the window start, keeping its duration. checkStartTime then rejects items outside the
 * window or past their repeat end date, and partition splits items crossing midnight into per-day
 * pieces. Reflection failures are swallowed and show up as null or as no change.
 */
package com.branovik.column.handler;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.LocalDateTimeUtil;

import com.branovik.base.util.StringUtil;
import com.branovik.column.enums.RepeatEndEnum;
import com.branovik.column.enums.RepeatEnum;
import com.branovik.column.enums.RepeatFrequencyEnum;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 重复策略.
 */
public interface RepeatExcision<T> {

    Logger logger = LoggerFactory.getLogger(RepeatExcision.class);

    /**
     * 生成的重复日程数量上限值.
     */
    int MAX_DATA = 1000;

    /**
     * The helpers look these names up with getDeclaredField, so the fields must be declared on the
     * runtime class itself; inherited fields are not found.
     */
    String FIELD_START_TIME = "startTime";
    String FIELD_END_TIME = "endTime";
    String FIELD_REPEAT_END_DATE = "repeatEndDate";
    String FIELD_REPEAT_END_TYPE = "repeatEndType";
    String FIELD_REPEAT_FREQUENCY_TYPE = "repeatFrequencyType";
    String FIELD_REPEAT_TYPE = "repeatType";
    /**
     * 重复频率间隔，例如：
     * 每隔3周重复一次
     */
    String FIELD_REPEAT_FREQUENCY_INTERVAL = "repeatFrequencyInterval";
    /**
     * 重复频率，例如：
     * 每周执行的星期
     * 2,3,4,
     * 每月执行的日期
     * 1,2,3,
     */
    String FIELD_REPEAT_FREQUENCY = "repeatFrequency";

    /**
     * 获取重复策略类型.
     * @return 策略枚举
     */
    RepeatEnum getAgendaRepeatEnum();

    /**
     * Returns the occurrences of t that belong to the window; AbstractRepeatExcision implements it
     * as a loop over next.
     */
    List<T> handle(T t, LocalDateTime startDateTime, LocalDateTime endDateTime);

    /**
     * 获取对象属性值 - 时间
     */
    default LocalDateTime getFieldDate(T t, String fieldName) {
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A LocalDate value is read as 23:59:59 of that day, so comparisons cover the whole
            // day; any other non-LocalDateTime value fails the cast and yields null, as does a
            // missing field.
            if (field.get(t) instanceof LocalDate) {
                LocalDate date = (LocalDate)field.get(t);
                return date.atTime(23, 59, 59);
            } else {
                return (LocalDateTime)field.get(t);
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 设置对象属性值 - 时间
     */
    default void setFieldDate(T t, String fieldName, LocalDateTime fieldValue) {
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A missing field or a value of the wrong type, such as a LocalDateTime for a
            // LocalDate field, leaves the object unchanged with no signal.
            field.set(t, fieldValue);
        } catch (Exception ignore) {
        }
    }

    /**
     * 获取对象属性值 - int类型
     */
    default Integer getFieldInt(T t, String fieldName) {
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A missing field or non-Integer value returns null, which the callers' equals checks
            // treat as no match.
            return (Integer)field.get(t);
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 获取对象属性值 - String类型
     */
    default String getFieldStr(T t, String fieldName) {
        try {
            Field field = t.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            // A null field value throws inside the try and returns null, the same as a missing
            // field.
            return field.get(t).toString();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * 开始时间最终偏移校验
     */
    default boolean checkStartTime(T t, LocalDateTime startDateTime, LocalDateTime endDateTime) {
        LocalDateTime startTime = getFieldDate(t, FIELD_START_TIME);
        LocalDateTime endTime = getFieldDate(t, FIELD_END_TIME);
        // Returns false when either window bound is null, so an open-ended query yields nothing; a
        // null end time only skips the before-window test.
        if (startTime == null || startDateTime == null || endDateTime == null) {
            return false;
        }
        LocalDateTime repeatEndDate = getFieldDate(t, FIELD_REPEAT_END_DATE);
        if (repeatEndDate == null) {
            // No repeat end date means the series is never cut off by date.
            repeatEndDate = LocalDateTime.MAX;
        }
        // 结束时间在查询日期范围之前，跳过
        if (endTime != null && endTime.isBefore(startDateTime)) {
            return false;
        }
        // 偏移后开始日期在end之后
        if (startTime.isAfter(endDateTime)) {
            return false;
        }
        // 按日期结束重复，并且偏移后的开始日期在重复结束日期之后，跳过
        if (RepeatEndEnum.ONE_DAY.getValue().equals(getFieldInt(t, FIELD_REPEAT_END_TYPE)) && startTime.toLocalDate().isAfter(repeatEndDate.toLocalDate())) {
            return false;
        }
        return true;
    }

    /**
     * 生成一个实体对象
     * @功能说明: 拷贝一个对象
     * @参数说明: source - 原对象
     * @返回值: 拷贝后的结果
     */
    default T newInstance(T source) {
        T instance = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor; on
            // InstantiationException or IllegalAccessException the error is logged and null is
            // returned.
            instance = (T)source.getClass().newInstance();
            BeanUtil.copyProperties(source, instance);
        } catch (InstantiationException | IllegalAccessException e) {
            logger.error("拷贝对象异常", e);
        }
        return instance;
    }

    /**
     * @功能说明: 日程切割
     * @参数说明: source - 待切割日程
     * @返回值: 切割后的日程集合
     */
    default List<T> partition(T source, List<T> result) {
        LocalDateTime startTime = getFieldDate(source, FIELD_START_TIME);
        LocalDateTime endTime = getFieldDate(source, FIELD_END_TIME);
        if (startTime == null || endTime == null) {
            return result;
        }
        // 待切割日程是否超过一天
        int compare = endTime.toLocalDate().compareTo(startTime.toLocalDate());
        // 免疫 结束时间为00:00:00
        int compareLastSecond = endTime.plusSeconds(-1L).toLocalDate().compareTo(startTime.toLocalDate());

        // 不需要切割
        if (compare == 0 || compareLastSecond == 0) {
            result.add(source);
        } else if (compare > 0) {
            T newOne = this.newInstance(source);
            // The copy ends at 23:59:59.999999999 of the start day, while source is moved to the
            // next midnight and cut again; for 09:00 day 1 to 10:00 day 3 this gives day 1 from
            // 09:00, all of day 2, and day 3 until 10:00, the last piece being source itself.
            setFieldDate(newOne, FIELD_END_TIME, startTime.with(LocalTime.MAX));
            // 切掉的第一个结果
            result.add(newOne);

            // 切割后，新日程的开始时间
            LocalDateTime startTimeNew = startTime.plusDays(1L).with(LocalTime.MIN);
            setFieldDate(source, FIELD_START_TIME, startTimeNew);

            // 继续递归切割剩下的日程，直到剩余不超过一天
            this.partition(source, result);
        }
        return result;
    }

    /**
     * 按天切割日程集合
     */
    default List<T> partition(List<T> source) {
        if (CollUtil.isEmpty(source)) {
            return source;
        }
        List<T> result = Lists.newArrayList();
        // Pieces from all items go into one list in input order.
        source.forEach(t -> {
            partition(t, result);
        });
        return result;
    }

    /**
     * 开始时间重新计算评估
     * @功能说明: 通过开始时间，重新偏移每次重复日程的时间
     */
    default Boolean recalculateAgendaDay(T t, LocalDateTime startDateTime) {
        LocalDateTime startTime = getFieldDate(t, FIELD_START_TIME);
        // Only a series that started before the window is moved; one starting inside or after it
        // keeps its times.
        if (startDateTime.isAfter(startTime)) {
            LocalDateTime endTime = getFieldDate(t, FIELD_END_TIME);
            // 计算持续时间
            Duration between = LocalDateTimeUtil.between(startTime, endTime);
            // 时间偏移
            LocalDateTime newStartTime = alterStartTime(t, startDateTime);
            // null comes from alterStartTime for a monthly day outside 1 to 31 and makes handle
            // return nothing for this item.
            if (newStartTime == null) {
                return false;
            }
            // The duration carries over in whole seconds, dropping any fraction; a 90-minute item
            // gets its new end 5400 seconds after the new start.
            LocalDateTime newEndTime = newStartTime.plusSeconds(between.toMillis() / 1000L);

            // 替换日程时间
            setFieldDate(t, FIELD_START_TIME, newStartTime);
            setFieldDate(t, FIELD_END_TIME, newEndTime);
        }
        return true;
    }

    /**
     * 修改开始时间
     */
    default LocalDateTime alterStartTime(T t, LocalDateTime startDateTime) {
        String repeatFrequency = getFieldStr(t, FIELD_REPEAT_FREQUENCY);
        Integer frequencyType = getFieldInt(t, FIELD_REPEAT_FREQUENCY_TYPE);
        Integer repeatType = getFieldInt(t, FIELD_REPEAT_TYPE);
        LocalDateTime startTime = getFieldDate(t, FIELD_START_TIME);
        boolean isException = false;
        int min = -1;
        // 获取重复频率中的最小值（星期或日期）
        if (StringUtil.isNotEmpty(repeatFrequency) && RepeatEnum.CUSTOM.getValue().equals(repeatType)) {
            String[] list = repeatFrequency.split(",");
            for (String s : list) {
                int temp = NumberUtils.toInt(s);
                if (min == -1 || temp < min) {
                    min = temp;
                }
            }
        }
        // 未指定重复频率时沿用原开始日期的日
        int dayOfMonth = min >= 0 ? min : startTime.getDayOfMonth();
        // && binds tighter than ||, so this reads as (CUSTOM and WEEK) or EVERY_WEEK; the monthly
        // branch below is grouped the same way.
        if (RepeatEnum.CUSTOM.getValue().equals(repeatType)
                && RepeatFrequencyEnum.WEEK.getValue().equals(frequencyType)
                || RepeatEnum.EVERY_WEEK.getValue().equals(repeatType)) {
            while (startDateTime.isAfter(startTime)) {
                if (min >= 0) {
                    // DayOfWeek.of accepts only 1 (Monday) to 7 (Sunday) and throws otherwise;
                    // each step jumps to the next such weekday, while without a listed day whole
                    // weeks are added and the weekday stays the same.
                    startTime = startTime.with(TemporalAdjusters.next(DayOfWeek.of(min)));
                } else {
                    startTime = startTime.plusWeeks(1L);
                }
            }
        } else if (RepeatEnum.CUSTOM.getValue().equals(repeatType)
                && RepeatFrequencyEnum.MONTH.getValue().equals(frequencyType)
                || RepeatEnum.EVERY_MONTH.getValue().equals(repeatType)) {
            // A listed day outside 1 to 31 returns null before any stepping.
            if (dayOfMonth < 1 || dayOfMonth > 31) {
                return null;
            }
            // 逐月后移，当月没有该日期时继续后移
            while (startDateTime.isAfter(startTime) || isException) {
                isException = false;
                try {
                    startTime = startTime.plusMonths(1L);
                    startTime = startTime.withDayOfMonth(dayOfMonth);
                } catch (Exception ignore) {
                    isException = true;
                }
            }
            return isException ? null : startTime;
        } else if (RepeatEnum.CUSTOM.getValue().equals(repeatType)
                && RepeatFrequencyEnum.YEAR.getValue().equals(frequencyType)) {
            // Each step adds a whole year; a leap-day start is clamped to the last day of February
            // in the first non-leap year and stays there afterwards.
            while (startDateTime.isAfter(startTime)) {
                startTime = startTime.plusYears(1L);
            }
        } else {
            // Any other repeat type moves the start onto the window's first day, keeping its time
            // of day: a start at 14:00 on day 3 with a window from day 10 becomes day 10 at 14:00.
            if (startDateTime != null) {
                startTime = LocalDateTime.of(startDateTime.toLocalDate(), startTime.toLocalTime());
            }
        }
        return isException ? null : startTime;
    }

    /**
     * Adds months until the original day of month exists, so a time on the 31st skips 30-day
     * months and lands on the next month that has a 31st; days 1 to 28 succeed on the first pass.
     */
    default LocalDateTime plusMonthLoop(LocalDateTime time, long months) {
        boolean isException = false;
        int dayOfMonth = time.getDayOfMonth();
        do {
            isException = false;
            try {
                time = time.plusMonths(months);
                time = time.withDayOfMonth(dayOfMonth);
            } catch (Exception ignore) {
                isException = true;
            }
        } while (isException);
        return time;
    }

}
