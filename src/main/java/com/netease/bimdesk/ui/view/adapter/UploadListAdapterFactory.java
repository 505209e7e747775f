/*
 * Dagger factory for UploadListAdapter. On each get it takes the activity and the holder factory
 * from their providers and constructs the adapter with them. It then runs the members injector on
 * the adapter before returning it.
 */
package com.netease.bimdesk.ui.view.adapter;

import com.netease.bimdesk.ui.view.activity.UploadListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UploadListAdapterFactory implements Factory<UploadListAdapter> {
  private final MembersInjector<UploadListAdapter> membersInjector;
  private final Provider<UploadListActivity> activityProvider;
  private final Provider<UploadListAdapter.UploadViewHolderFactory> factoryProvider;

  public UploadListAdapterFactory(
      MembersInjector<UploadListAdapter> membersInjector,
      Provider<UploadListActivity> activityProvider,
      Provider<UploadListAdapter.UploadViewHolderFactory> factoryProvider) {  
    // These assertions are checked only when Java assertions are enabled, so otherwise null
    // arguments are accepted here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UploadListAdapter get() {  
    // Both providers are queried on every get call, so each adapter gets whatever they return at
    // that moment.
    return MembersInjectors.injectMembers(
      membersInjector, new UploadListAdapter(activityProvider.get(), factoryProvider.get()));
  }

  public static Factory<UploadListAdapter> create(
      MembersInjector<UploadListAdapter> membersInjector,
      Provider<UploadListActivity> activityProvider,
      Provider<UploadListAdapter.UploadViewHolderFactory> factoryProvider) {      
      return new UploadListAdapterFactory(membersInjector, activityProvider, factoryProvider);
  }
}
