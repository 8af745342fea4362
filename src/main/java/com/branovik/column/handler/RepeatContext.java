/*
 * Keeps a static registry from repeat type value to the RepeatExcision bean that handles it, and
 * expands a list of agenda days or meeting applications into per-day occurrences inside a calendar
 * window. The registry is filled when Spring constructs this component, so the static methods see
 * an empty map if they are called before that. assemble parses the window bounds, picks a strategy
 * for each item by its repeat type, lets handle generate the occurrences and lets partition cut
 * them at midnight.
 */
package com.branovik.column.handler;

import cn.hutool.extra.spring.SpringUtil;

import com.branovik.base.exception.BaseException;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.base.util.time.DateFormatUtil;
import com.branovik.column.enums.RepeatEnum;
import com.branovik.column.model.PortalAgendaDay;
import com.branovik.column.model.PortalMeetingApply;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * 日程重复策略上下文.
 */
@Component
public class RepeatContext {

    /**
     * Keyed by RepeatEnum.getValue(); only the constructor writes it.
     */
    private static Map<Integer, RepeatExcision> agendaRepeatExcisionMap = new HashMap<>();

    RepeatContext() {
        // 获取ioc容器中策略接口对应的所有实现类
        Map<String, RepeatExcision> beansOfType = SpringUtil.getBeansOfType(RepeatExcision.class);
        // 将策略枚举与实现类的映射关系添加到映射关系map中
        Map<RepeatEnum, RepeatExcision> excisionMap = beansOfType.values().stream().collect(Collectors.toMap(RepeatExcision::getAgendaRepeatEnum, o -> o, (o1, o2) -> o1));
        excisionMap.entrySet().forEach(entry -> {
            agendaRepeatExcisionMap.put(entry.getKey().getValue(), entry.getValue());
        });
    }

    /**
     * 按重复类型获取策略，未匹配时返回不重复策略.
     */
    public static RepeatExcision getAgendaRepeatExcision(Integer repeatFrequencyType) {
        // A null type, or a non-null type with no entry (get returns null and the Optional becomes
        // empty), both fall back to the NONE strategy; null comes back only if NONE itself is not
        // registered.
        return Optional.ofNullable(repeatFrequencyType)
                .map(agendaRepeatExcisionMap::get)
                .orElse(agendaRepeatExcisionMap.get(RepeatEnum.NONE.getValue()));
    }

    /**
     * @功能说明: 日程重复，裁剪，装配
     */
    public static <T> List<T> assemble(List<T> portalAgendaDayList, Optional<String> startDate, Optional<String> endDate) {
        // 如果日程集合为空，直接返回
        if (BeanUtils.isEmpty(portalAgendaDayList)) {
            // The input list itself is returned, not a new one.
            return portalAgendaDayList;
        }

        // 日历开始时间
        LocalDateTime startDateTime = null;
        // A present, non-empty bound must match DateFormatUtil.DATE_FORMAT_DATETIME or parse
        // throws DateTimeParseException; a missing or empty bound stays null.
        if (startDate.isPresent() && StringUtil.isNotEmpty(startDate.get())){
            startDateTime = LocalDateTime.parse(startDate.get(), DateFormatUtil.DATE_FORMAT_DATETIME);
        }

        // 日历结束时间
        LocalDateTime endDateTime = null;
        if (endDate.isPresent() && StringUtil.isNotEmpty(endDate.get())){
            endDateTime = LocalDateTime.parse(endDate.get(), DateFormatUtil.DATE_FORMAT_DATETIME);
        }

        List<T> result = new ArrayList<>();
        for (T portalAgendaDay : portalAgendaDayList) {
            Integer repeatType;
            // Only PortalAgendaDay and PortalMeetingApply are accepted; any other element aborts
            // the whole call with BaseException, discarding results already built.
            if (portalAgendaDay instanceof PortalAgendaDay) {
                PortalAgendaDay agendaDay = (PortalAgendaDay)portalAgendaDay;
                repeatType = agendaDay.getRepeatType();
            } else if (portalAgendaDay instanceof PortalMeetingApply) {
                PortalMeetingApply portalMeetingApply = (PortalMeetingApply)portalAgendaDay;
                repeatType = portalMeetingApply.getRepeatType();
            } else {
                throw new BaseException("未匹配到对应的重复类型");
            }
            // 获取执行策略
            RepeatExcision repeatExcision = getAgendaRepeatExcision(repeatType);
            // 调用对应策略，获取结果
            List<T> list = repeatExcision.handle(portalAgendaDay, startDateTime, endDateTime);
            // partition splits every occurrence that crosses midnight into one piece per day, so
            // the result can hold more items than handle returned.
            result.addAll(repeatExcision.partition(list));
        }
        return result;
    }

}
