/*
 * Supplies a NetTrafficService with a BimRepository from the AppComponent and two
 * ConfigurableThreadPool providers built from the module. The three providers are created once in
 * initialize and passed together to the service's members injector. inject applies that injector
 * to whatever service instance it is given.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.data.executor.ConfigurableThreadPool;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.backend.NetTrafficService;
import com.netease.bimdesk.ui.backend.NetTrafficServiceMembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetTrafficComponent implements NetTrafficServiceComponent {
  private Provider<BimRepository> sessionProvider;

  /**
   * Two providers share the type ConfigurableThreadPool, so they are told apart only by the
   * factory that builds each and by their position in the create call below.
   */
  private Provider<ConfigurableThreadPool> trafficDataProvider;

  private Provider<ConfigurableThreadPool> trafficRecordProvider;

  private MembersInjector<NetTrafficService> serviceProvider;

  private NetTrafficComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(Builder builder) {

    // Each get() asks the AppComponent for the repository and throws a NullPointerException with
    // this message if it returns null.
    this.sessionProvider =
        new Factory<BimRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BimRepository get() {
            return Preconditions.checkNotNull(
                appComponent.bimRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.trafficDataProvider = NetTrafficDataFactory.create(builder.module);

    this.trafficRecordProvider = NetTrafficRecordFactory.create(builder.module);

    // Argument order is repository, data pool, then record pool; swapping the two pools would
    // still compile because their types match.
    this.serviceProvider = NetTrafficServiceMembersInjector.create(
            sessionProvider, trafficDataProvider, trafficRecordProvider);
  }

  @Override
  public void inject(NetTrafficService service) {
    serviceProvider.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private NetTrafficServiceComponent.NetTrafficServiceModule module;

    private Builder() {}

    /**
     * Requires the module first, then the AppComponent, throwing IllegalStateException naming the
     * first one missing.
     */
    public NetTrafficServiceComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            NetTrafficServiceComponent.NetTrafficServiceModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new NetTrafficComponent(this);
    }

    public Builder module(NetTrafficServiceComponent.NetTrafficServiceModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
