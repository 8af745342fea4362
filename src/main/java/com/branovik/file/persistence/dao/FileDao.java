package com.branovik.file.persistence.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.file.model.DefaultFile;

/**
 * <pre>
 * 描述：附件 Dao接口
 * </pre>
 */
public interface FileDao extends BaseMapper<DefaultFile>{

}
