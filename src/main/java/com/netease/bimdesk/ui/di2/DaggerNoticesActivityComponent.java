/*
 * Holds no bindings: the builder asks for an AppComponent only to pass its null check, and
 * inject() leaves the activity as it was.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.activity.NoticesActivity;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * 所有类型消息列表页的组件
 */
public final class DaggerNoticesActivityComponent implements NoticesActivityComponent {
    private DaggerNoticesActivityComponent(Builder builder) {
        // The builder is not read, so the component keeps neither the AppComponent nor any module.
        assert builder != null;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NoticesActivity activity) {
        // The no-op injector sets no field, so the activity's fields stay exactly as they were
        // before the call.
        MembersInjectors.<NoticesActivity>noOp().injectMembers(activity);
    }

    public static final class Builder {

        private AppComponent appComponent;

        private Builder() {}

        public NoticesActivityComponent build() {
            if (appComponent == null) {
                // setAppModule must be called before build(); the module setter is optional and
                // has no effect on the result.
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNoticesActivityComponent(this);
        }

        /**
         * The module is not used by this component; it is only checked for null.
         */
        @Deprecated
        public Builder setNoticesActivityModule(NoticesActivityModule noticesactivitymodule) {
            Preconditions.checkNotNull(noticesactivitymodule);
            return this;
        }

        public Builder setAppModule(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

    }
}
