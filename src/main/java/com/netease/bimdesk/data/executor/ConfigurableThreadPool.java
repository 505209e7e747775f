/*
 * Exposes ThreadPoolExecutor's five-argument constructor unchanged as a subclass that other pools
 * extend.
 */
package com.netease.bimdesk.data.executor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConfigurableThreadPool extends ThreadPoolExecutor {

    public ConfigurableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                  TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
