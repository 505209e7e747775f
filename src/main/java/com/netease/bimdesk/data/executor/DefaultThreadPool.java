/*
 * Thread pool with a ten-second keep-alive and an unbounded LinkedBlockingQueue. With that queue,
 * surplus tasks wait in line instead of starting threads beyond the core size.
 */
package com.netease.bimdesk.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DefaultThreadPool extends ConfigurableThreadPool {

    private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public DefaultThreadPool() {
        super(3, 5, 10, keepAliveUnit,
                new LinkedBlockingQueue<Runnable>());
    }

    public DefaultThreadPool(int poolSize) {
        super(poolSize, poolSize, 10, keepAliveUnit,
                new LinkedBlockingQueue<Runnable>());
    }
}
