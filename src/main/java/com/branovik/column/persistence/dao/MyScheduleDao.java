package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.MySchedule;

/**
 * <pre>
 * 描述：个人行程 Dao接口
 * </pre>
 */
public interface MyScheduleDao extends BaseMapper<MySchedule>{

}
