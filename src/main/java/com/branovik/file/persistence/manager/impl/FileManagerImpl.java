package com.branovik.file.persistence.manager.impl;

import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.file.model.DefaultFile;
import com.branovik.file.persistence.dao.FileDao;
import com.branovik.file.persistence.manager.FileManager;

import org.springframework.stereotype.Service;

/**
 * <pre>
 * 描述：附件 接口实现
 * </pre>
 */
@Service
public class FileManagerImpl extends BaseManagerImpl<FileDao, DefaultFile> implements FileManager {
}
