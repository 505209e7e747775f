/*
 * Dagger factory for the Cleaner: each get() takes a job queue from jobsProvider and passes it to
 * AppModule.provideTaskExecutor. The Cleaner is built around whichever queue instance that
 * provider returns. TaskQueueFactory on its own yields a new deque on every get(), so sharing one
 * queue needs a provider that reuses the same instance.
 */
package com.netease.bimdesk.ui.base;

import java.util.concurrent.BlockingQueue;

import com.netease.bimdesk.ui.backend.Cleaner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TaskExecutorFactory implements Factory<Cleaner> {
  private final AppModule module;

  private final Provider<BlockingQueue<Cleaner.Job>> jobsProvider;

  public TaskExecutorFactory(
      AppModule module,
      Provider<BlockingQueue<Cleaner.Job>> jobsProvider) {  
    assert module != null;
    this.module = module;
    assert jobsProvider != null;
    this.jobsProvider = jobsProvider;
  }

  @Override
  public Cleaner get() {  
    return Preconditions.checkNotNull(
        module.provideTaskExecutor(jobsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cleaner> create(
      AppModule module,
      Provider<BlockingQueue<Cleaner.Job>> jobsProvider) {  
    return new TaskExecutorFactory(module, jobsProvider);
  }
}
