package com.branovik.file.persistence.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.file.model.DefaultFile;

/**
 * <pre>
 * 描述：附件 接口
 * </pre>
 */
public interface FileManager extends BaseManager<DefaultFile> {
}
