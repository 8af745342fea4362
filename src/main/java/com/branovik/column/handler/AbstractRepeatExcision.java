/*
 * Supplies handle as a template for repeat strategies: it first moves the item's start into the
 * query window, returns an empty list if the item falls outside the window, then collects the item
 * followed by successors from next until next returns null.
 */
package com.branovik.column.handler;

import com.google.common.collect.Lists;

import java.time.LocalDateTime;
import java.util.List;

public abstract class AbstractRepeatExcision<T> implements RepeatExcision<T>{

    @Override
    public List<T> handle(T t, LocalDateTime startDateTime, LocalDateTime endDateTime){
        List<T> result = Lists.newArrayList();
        if (!recalculateAgendaDay(t, startDateTime)){
            return result;
        }

        if (!checkStartTime(t, startDateTime, endDateTime)) return result;
        T current = t;
        // At most MAX_DATA items are returned, the first one included, even if next never returns
        // null.
        for (int i = 0; i < MAX_DATA; i++) {
            result.add(current);
            current = next(current, endDateTime);
            if (current == null){
                break;
            }
        }
        return result;
    }

    /**
     * 下一个日程
     * @param current 当前日程
     * @param endDateTime 结束时间
     * @return 下一个日程
     */
    protected abstract T next(T current, LocalDateTime endDateTime);

}
