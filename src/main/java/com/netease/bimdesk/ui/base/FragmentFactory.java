/*
 * Supplies the Fragment kept in a FragmentHolder through Dagger's Factory interface, and reads the
 * holder on each get() call.
 */
package com.netease.bimdesk.ui.base;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory<T extends Fragment> implements Factory<T> {
  private final FragmentHolder<T> holder;

  public FragmentFactory(FragmentHolder<T> holder) {  
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public T get() {  
    // If the holder's fragment is null, checkNotNull throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        holder.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T extends Fragment> Factory<T> create(FragmentHolder<T> holder) {  
    return new FragmentFactory<>(holder);
  }
}
