/*
 * Implements ApprovalFileListComponent with an empty graph. Injection does nothing, and the
 * builder only insists that a parent AppComponent was supplied.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di2.AppComponent;
import com.netease.bimdesk.ui.view.activity.ApprovalFileListActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class ApprovalFileListComponentImpl implements ApprovalFileListComponent {

  private ApprovalFileListComponentImpl(Builder builder) {
    assert builder != null;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ApprovalFileListActivity activity) {
    // Uses Dagger's no-op members injector, so the activity's fields are left exactly as they
    // were.
    MembersInjectors.<ApprovalFileListActivity>noOp().injectMembers(activity);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {}

    /**
     * The module is only null-checked and then dropped; nothing keeps it.
     */
    @Deprecated
    public Builder setModule(ApprovalFileListModule module) {
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public ApprovalFileListComponent build() {
      // Throws IllegalStateException if setComponent was never called, the same rule as the other
      // component builders here.
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ApprovalFileListComponentImpl(this);
    }
  }
}
