/*
 * Keeps a static lookup from repeat-frequency values to the Spring beans that implement
 * AgendaRepeatExcision, filled once when Spring builds this component. Callers then use the static
 * getter to pick the handler for an agenda's repeat type.
 */
package com.branovik.column.handler;

import cn.hutool.extra.spring.SpringUtil;

import com.branovik.column.enums.AgendaRepeatEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 *
 * <p>类描述: 重复日程
 */
@Component
public class AgendaRepeatContext {

    private static Map<Integer, AgendaRepeatExcision> agendaRepeatExcisionMap = new HashMap<>();

    AgendaRepeatContext() {
        Map<String,AgendaRepeatExcision> beansOfType = SpringUtil.getBeansOfType(AgendaRepeatExcision.class);
        // If two beans report the same enum, the merge function keeps the first one met.
        Map<AgendaRepeatEnum, AgendaRepeatExcision> excisionMap = beansOfType.values().stream().collect(Collectors.toMap(AgendaRepeatExcision::getAgendaRepeatEnum, o -> o, (o1, o2) -> o1));
        excisionMap.entrySet().forEach(entry -> {
            agendaRepeatExcisionMap.put(entry.getKey().getValue(), entry.getValue());
        });
    }

    public static AgendaRepeatExcision getAgendaRepeatExcision(Integer repeatFrequencyType){
        // A null type, or a value with no registered handler, falls back to the handler registered
        // for NONE.
        return Optional.ofNullable(repeatFrequencyType)
                .map(agendaRepeatExcisionMap::get)
                .orElse(agendaRepeatExcisionMap.get(AgendaRepeatEnum.NONE.getValue()));
    }


}
