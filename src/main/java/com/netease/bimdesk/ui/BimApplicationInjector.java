/*
 * Dagger members injector that fills BimApplication's three injected fields from providers given
 * at construction: the config store, the message-queue holder and the URL stream handler factory.
 * create is the static factory. injectMembers assigns the fields directly, which works because
 * they are package-visible and this class is in the same package.
 */
package com.netease.bimdesk.ui;

import dagger.MembersInjector;

import com.netease.bimdesk.util.AesEncryptor;
import com.netease.bimdesk.data.net.UrlStreamHandlerFactory;
import com.netease.bimdesk.ui.backend.Cleaner;

import javax.inject.Provider;

public final class BimApplicationInjector implements MembersInjector<BimApplication> {
  private final Provider<AesEncryptor> configStoreProvider;
  private final Provider<Cleaner> messageQueueHolderProvider;
  private final Provider<UrlStreamHandlerFactory> urlStreamHandlerFactoryProvider;

  public BimApplicationInjector(
      Provider<AesEncryptor> configStoreProvider,
      Provider<Cleaner> messageQueueHolderProvider,
      Provider<UrlStreamHandlerFactory> urlStreamHandlerFactoryProvider) {
    // These asserts run only when the JVM enables assertions. Without them, null providers are
    // accepted and fail later in injectMembers.
    assert configStoreProvider != null;
    this.configStoreProvider = configStoreProvider;
    assert messageQueueHolderProvider != null;
    this.messageQueueHolderProvider = messageQueueHolderProvider;
    assert urlStreamHandlerFactoryProvider != null;
    this.urlStreamHandlerFactoryProvider = urlStreamHandlerFactoryProvider;
  }

  public static MembersInjector<BimApplication> create(
      Provider<AesEncryptor> configStoreProvider,
      Provider<Cleaner> messageQueueHolderProvider,
      Provider<UrlStreamHandlerFactory> urlStreamHandlerFactoryProvider) {
    return new BimApplicationInjector(
        configStoreProvider, messageQueueHolderProvider, urlStreamHandlerFactoryProvider);
  }

  @Override
  public void injectMembers(BimApplication instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes whatever its provider returns at that moment, so injecting again can replace
    // earlier values unless the provider is scoped.
    instance.configStore = configStoreProvider.get();
    instance.messageQueueHolder = messageQueueHolderProvider.get();
    instance.urlStreamHandlerFactory = urlStreamHandlerFactoryProvider.get();
  }
}
