/*
 * Dagger factory for the Cleaner job queue. Each get() calls AppModule.provideTaskQueue and so
 * returns a new, empty, unbounded LinkedBlockingDeque, and a null result is rejected with
 * NullPointerException.
 */
package com.netease.bimdesk.ui.base;

import java.util.concurrent.BlockingQueue;

import com.netease.bimdesk.ui.backend.Cleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskQueueFactory implements Factory<BlockingQueue<Cleaner.Job>> {
  private final AppModule module;

  public TaskQueueFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BlockingQueue<Cleaner.Job> get() {  
    return Preconditions.checkNotNull(
        module.provideTaskQueue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlockingQueue<Cleaner.Job>> create(AppModule module) {  
    return new TaskQueueFactory(module);
  }
}
