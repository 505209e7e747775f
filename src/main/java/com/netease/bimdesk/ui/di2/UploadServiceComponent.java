/*
 * Declares injection into UploadService, plus a module holding that service whose two pool methods
 * each build a new DefaultThreadPool with argument 1 on every call.
 */
package com.netease.bimdesk.ui.di2;


import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.data.executor.DefaultThreadPool;
import com.netease.bimdesk.ui.backend.UploadService;

public interface UploadServiceComponent {
  void inject(UploadService uploadService);

  class UploadServiceModule {
    UploadService service;

    public UploadServiceModule(UploadService service) {
      this.service = service;
    }

    /**
     * The two methods never return a shared pool; each call creates its own instance.
     */
    public ConfigurableThreadPool provideUploadRepository() {
      return new DefaultThreadPool(1);
    }

    public ConfigurableThreadPool provideSecondRepository() {
      return new DefaultThreadPool(1);
    }
  }

}
