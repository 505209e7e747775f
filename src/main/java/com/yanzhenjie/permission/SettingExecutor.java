package com.yanzhenjie.permission;

/**
 * Enforcement operation.
 */

public interface SettingExecutor extends Executor {

    /**
     * Start settings.
     */
    void execute();
}
