package com.branovik.column.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.column.model.MySchedule;

/**
 * <pre>
 * 描述：个人行程 接口
 * </pre>
 */
public interface MyScheduleManager extends BaseManager<MySchedule> {
}
