/*
 * Connects FileViewerActivity to the ResourceOpener held by a parent AppComponent. Callers set the
 * AppComponent on the builder, call build(), and then call inject on each activity.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.helper.ResourceOpener;
import com.netease.bimdesk.ui.view.activity.FileViewerActivity;
import com.netease.bimdesk.ui.view.activity.FileViewerActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFileViewerComponent implements FileViewerActivityProvider {
  private Provider<ResourceOpener> fileViewerServiceProvider;
  private MembersInjector<FileViewerActivity> fileViewerMembersInjector;

  private DaggerFileViewerComponent(DaggerFileViewerComponentBuilder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DaggerFileViewerComponentBuilder builder() {  
    return new DaggerFileViewerComponentBuilder();
  }

  private void initialize(final DaggerFileViewerComponentBuilder builder) {  
    // Holds a reference to the AppComponent copied at construction. Each get() asks that
    // AppComponent for a ResourceOpener again.
    this.fileViewerServiceProvider = new Factory<ResourceOpener>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ResourceOpener get() {  
        // A null ResourceOpener raises NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(
            appComponent.resourceOpener(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // This provider is the injector's only input, so it must be assigned first.
    this.fileViewerMembersInjector =
        FileViewerActivityMembersInjector.create(fileViewerServiceProvider);
  }

  @Override
  public void inject(FileViewerActivity activity) {  
    // Fills the activity's members from the injector wired in initialize.
    fileViewerMembersInjector.injectMembers(activity);
  }

  public static final class DaggerFileViewerComponentBuilder {
    private AppComponent appComponent;

    private DaggerFileViewerComponentBuilder() {  
    }

    public FileViewerActivityProvider build() {  
      // The AppComponent is the only input build() requires; without it, build() throws
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileViewerComponent(this);
    }

    @Deprecated
    public DaggerFileViewerComponentBuilder setFileViewerActivityModule(FileViewerActivityModule fileViewerActivityModule) {  
      Preconditions.checkNotNull(fileViewerActivityModule);
      return this;
    }

    public DaggerFileViewerComponentBuilder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
