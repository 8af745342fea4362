/*
 * Defines one strategy per repeat frequency that expands an agenda entry into its occurrences
 * between two times. The default methods help implementations filter those occurrences and cut
 * them into single-day pieces. checkStartTime keeps an occurrence only if it starts inside the
 * window and before any fixed end date. partition splits entries that span several days.
 */
package com.branovik.column.handler;

import cn.hutool.core.bean.BeanUtil;

import com.branovik.base.util.BeanUtils;
import com.branovik.column.enums.AgendaRepeatEndEnum;
import com.branovik.column.enums.AgendaRepeatEnum;
import com.branovik.column.model.PortalAgendaDay;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

import org.apache.commons.compress.utils.Lists;

/**
 *
 * <p>类描述: 重复日程接口
 */
public interface AgendaRepeatExcision {

    int MAX_DATA = 1000;

    /**
     * 获取重复事件类型
     */
    AgendaRepeatEnum getAgendaRepeatEnum();


    /**
     * 返回重复日程
     */
    List<PortalAgendaDay> handle(PortalAgendaDay portalAgendaDay, LocalDateTime startTime, LocalDateTime endTime);

    /**
     * Both bounds are inclusive, and a null bound is not checked.
     */
    default boolean checkStartTime(PortalAgendaDay portalAgendaDay, LocalDateTime startDateTime, LocalDateTime endDateTime) {

        // 开始时间 范围
        if (startDateTime != null && portalAgendaDay.getStartTime().isBefore(startDateTime)) {
            return false;
        }
        if (endDateTime != null && portalAgendaDay.getStartTime().isAfter(endDateTime)) {
            return false;
        }

        // The end date is compared by date only, so an occurrence on the end date itself is kept.
        if (AgendaRepeatEndEnum.ONE_DAY.getValue().equals(portalAgendaDay.getRepeatEndType()) && portalAgendaDay.getStartTime().toLocalDate().isAfter(portalAgendaDay.getRepeatEndDate().toLocalDate())) {
            return false;
        }

        return true;
    }

    /**
     * Mutates source, moving its start forward, and its final day is added as source itself; for
     * example, Mon 22:00 to Wed 10:00 becomes Mon 22:00 to end of Mon, all of Tue, and Wed 00:00
     * to 10:00. If the end falls on an earlier date than the start, nothing is added.
     */
    default List<PortalAgendaDay> partition(PortalAgendaDay source, List<PortalAgendaDay> result) {
        int compare = source.getEndTime().toLocalDate().compareTo(source.getStartTime().toLocalDate());
        int compareLastSecond = source.getEndTime().plusSeconds(-1).toLocalDate().compareTo(source.getStartTime().toLocalDate());
         // An entry ending exactly at the next midnight counts as one day.
         if(compare == 0 || compareLastSecond == 0){
            result.add(source);
            return result;
        }else if(compare > 0){
            PortalAgendaDay portalAgendaDay = BeanUtil.copyProperties(source, PortalAgendaDay.class);
            portalAgendaDay.setStartTime(portalAgendaDay.getStartTime());
            if(compareLastSecond==0){
                portalAgendaDay.setEndTime(portalAgendaDay.getStartTime().plusDays(1).with(LocalTime.MIN));
            }else{
                portalAgendaDay.setEndTime(portalAgendaDay.getStartTime().with(LocalTime.MAX));
            }
            result.add(portalAgendaDay);
            source.setStartTime(portalAgendaDay.getStartTime().plusDays(1).with(LocalTime.MIN));
            partition(source, result);
        }
        return result;
    }

    /**
     * A null or empty list is returned as given.
     */
    default List<PortalAgendaDay> partition(List<PortalAgendaDay> source){
        if(BeanUtils.isEmpty(source)){
            return source;
        }
        List<PortalAgendaDay> result = Lists.newArrayList();
        source.forEach(portalAgendaDay -> {
            partition(portalAgendaDay, result);
        });
        return result;
    }
}
