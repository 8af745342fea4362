package com.branovik.column.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.column.model.SysIndexColumn;

/**
 * <pre>
 * 描述：首页栏目 Dao接口
 * </pre>
 */
public interface SysIndexColumnDao extends BaseMapper<SysIndexColumn>{

}
