package com.branovik.sys.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.sys.persistence.model.SysAuthUser;

/**
 * <pre>
 * 描述：对象授权 Dao接口
 * </pre>
 */
public interface SysAuthUserDao extends BaseMapper<SysAuthUser>{

}
