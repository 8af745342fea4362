/*
 * Runs one unit of work against a named dynamic data source and then restores the previous one.
 */
package com.branovik.base.datasource;

import com.baomidou.dynamic.datasource.toolkit.DynamicDataSourceContextHolder;

import java.util.function.Consumer;
import java.util.function.Supplier;

import org.springframework.stereotype.Component;

/**
 * 切换到指定别名的数据源执行，执行后恢复原数据源
 */
@Component
public class DatabaseContext {

    public <T> T switchDS(String alias, Supplier<T> supplier, Consumer<Exception> onError) {
        // The holder is a per-thread stack, so nested switchDS calls each restore their own
        // caller's data source.
        DynamicDataSourceContextHolder.push(alias);
        try {
            return supplier.get();
        } catch (Exception e) {
            onError.accept(e);
            // A null return can mean either that the supplier returned null or that it failed, and
            // only Exception is caught here, not Error.
            return null;
        } finally {
            // Runs in finally so the alias is popped even when the supplier throws; without it the
            // thread would stay on this data source.
            DynamicDataSourceContextHolder.poll();
        }
    }
}
