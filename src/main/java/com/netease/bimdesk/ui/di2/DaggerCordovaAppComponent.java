/*
 * Wires CordovaAppActivity with two dependencies: an HttpResourceLoader backed by
 * OkHttpResourceLoader, and a SignatureUploadPresenter. Both chains start from the AppComponent.
 * The loader starts from okHttpClient(), and the presenter starts from dataRepository() by way of
 * UploadSignatureInfoUseCase. The Builder needs only an AppComponent, and build() rejects a
 * missing one. initialize assigns each provider in dependency order, and the activity injector is
 * created last from the two chain ends.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.domain.usecase.UploadSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.UploadSignatureInfoUseCase_Factory;
import com.netease.bimdesk.domain.usecase.UploadSignatureInfoUseCase_MembersInjector;
import com.netease.bimdesk.ui.view.activity.CordovaAppActivity;
import com.netease.bimdesk.ui.view.activity.CordovaAppActivityMembersInjector;
import com.netease.bimdesk.ui.view.helper.OkHttpResourceLoader;
import com.netease.bimdesk.ui.view.helper.OkHttpResourceLoader_Factory;
import com.netease.bimdesk.ui.view.helper.OkHttpResourceLoader_MembersInjector;
import com.netease.bimdesk.domain.repository.DataRepository;
import com.netease.bimdesk.ui.presenter.SignatureUploadPresenter;
import com.netease.bimdesk.ui.presenter.SignatureUploadPresenterFactory;
import com.netease.bimdesk.ui.presenter.SignatureUploadPresenterMembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import org.apache.cordova.HttpResourceLoader;

public final class DaggerCordovaAppComponent implements CordovaAppActivityProvider {
  private MembersInjector<CordovaAppActivity> injector;

  private Provider<HttpResourceLoader> httpResourceLoaderProvider;

  private Provider<OkHttpResourceLoader> okHttpResourceLoaderProvider;

  private MembersInjector<OkHttpResourceLoader> okHttpResourceLoaderMembersInjector;

  private Provider<OkHttpClient> okHttpClientProvider;

  private MembersInjector<SignatureUploadPresenter> signatureUploadPresenterMembersInjector;

  private Provider<SignatureUploadPresenter> signatureUploadPresenterProvider;

  private MembersInjector<UploadSignatureInfoUseCase> uploadSignatureInfoUseCaseMembersInjector;

  private Provider<UploadSignatureInfoUseCase> uploadSignatureInfoUseCaseProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private DaggerCordovaAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Reads the client from the AppComponent on every get(). A null client raises
    // NullPointerException with the message below rather than being injected.
    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appComponent.okHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.okHttpResourceLoaderMembersInjector =
        OkHttpResourceLoader_MembersInjector.create(okHttpClientProvider);

    this.okHttpResourceLoaderProvider =
        OkHttpResourceLoader_Factory.create(okHttpResourceLoaderMembersInjector);

    // The raw cast lets the OkHttpResourceLoader provider be stored as the
    // Provider<HttpResourceLoader> that the activity injector takes. DoubleCheck then keeps the
    // first loader, so later get() calls on this component return that same one.
    this.httpResourceLoaderProvider =
        DoubleCheck.<HttpResourceLoader>provider((Provider) okHttpResourceLoaderProvider);

    // Assigned before the use-case injector below, which reads this field when it is created. Like
    // the client, the repository is fetched from the AppComponent on each get().
    this.dataRepositoryProvider =
        new Factory<DataRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DataRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dataRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.uploadSignatureInfoUseCaseMembersInjector =
        UploadSignatureInfoUseCase_MembersInjector.create(dataRepositoryProvider);

    this.uploadSignatureInfoUseCaseProvider =
        UploadSignatureInfoUseCase_Factory.create(uploadSignatureInfoUseCaseMembersInjector);

    this.signatureUploadPresenterMembersInjector =
        SignatureUploadPresenterMembersInjector.create(uploadSignatureInfoUseCaseProvider);

    // This provider is not wrapped in DoubleCheck, unlike the loader, so each get() goes through
    // the factory again.
    this.signatureUploadPresenterProvider =
        SignatureUploadPresenterFactory.create(signatureUploadPresenterMembersInjector);

    // Built last because it reads both chain ends. Had either field still been null at this point,
    // the injector would have captured null.
    this.injector =
        CordovaAppActivityMembersInjector.create(
            httpResourceLoaderProvider, signatureUploadPresenterProvider);
  }

  @Override
  public void inject(CordovaAppActivity activity) {
    injector.injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming AppComponent if it was never set. No module is required
     * for this component.
     */
    public CordovaAppActivityProvider build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCordovaAppComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, so the field stays either unset or
     * non-null.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
