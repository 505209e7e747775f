/*
 * Supplies the Activity kept in an ActivityHolder through Dagger's Factory interface, and reads
 * the holder on every get() call instead of caching the value.
 */
package com.netease.bimdesk.ui.base;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory<T extends Activity> implements Factory<T> {
  private final ActivityHolder<T> holder;

  public ActivityFactory(ActivityHolder<T> holder) {  
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public T get() {  
    // checkNotNull throws NullPointerException with this message when the holder's activity is
    // null.
    return Preconditions.checkNotNull(
        holder.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T extends Activity> Factory<T> create(ActivityHolder<T> holder) {  
    return new ActivityFactory<>(holder);
  }
}
