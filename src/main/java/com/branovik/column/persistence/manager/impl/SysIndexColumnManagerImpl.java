/*
 * Adds lookup of index columns by column type to the inherited CRUD operations.
 */
package com.branovik.column.persistence.manager.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.column.model.SysIndexColumn;
import com.branovik.column.persistence.dao.SysIndexColumnDao;
import com.branovik.column.persistence.manager.SysIndexColumnManager;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：首页栏目 接口实现
 * </pre>
 */
@Service
public class SysIndexColumnManagerImpl extends BaseManagerImpl<SysIndexColumnDao, SysIndexColumn> implements SysIndexColumnManager {

    @Override
    public List<SysIndexColumn> getByColumnType(String columnType) {
        // Returns every column whose colType equals the argument; no match gives an empty list.
        return list(Wrappers.<SysIndexColumn>lambdaQuery().eq(SysIndexColumn::getColType, columnType));
    }
}
