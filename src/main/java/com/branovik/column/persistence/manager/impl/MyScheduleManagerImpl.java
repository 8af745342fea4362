package com.branovik.column.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.MySchedule;
import com.branovik.column.persistence.dao.MyScheduleDao;
import com.branovik.column.persistence.manager.MyScheduleManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：个人行程 接口实现
 * </pre>
 */
@Service
public class MyScheduleManagerImpl extends BaseManagerImpl<MyScheduleDao, MySchedule> implements MyScheduleManager {
}
