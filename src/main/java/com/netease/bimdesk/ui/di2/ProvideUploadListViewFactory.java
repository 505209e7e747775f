/*
 * Supplies ImagePreviewView through UploadListActivityModule.getView, which returns the
 * UploadListActivity stored when the module was created. get() delegates on each call.
 */
package com.netease.bimdesk.ui.di2;

import dagger.internal.Factory;

import com.netease.bimdesk.ui.view.contract.ImagePreviewView;

public final class ProvideUploadListViewFactory implements Factory<ImagePreviewView> {
  private final UploadListActivityComponent.UploadListActivityModule module;

  public ProvideUploadListViewFactory(UploadListActivityComponent.UploadListActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ImagePreviewView get() {
    ImagePreviewView provided = module.getView();
    // A null view means the module was constructed with a null activity, and injection stops here
    // with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ImagePreviewView> create(UploadListActivityComponent.UploadListActivityModule module) {
    return new ProvideUploadListViewFactory(module);
  }
}
