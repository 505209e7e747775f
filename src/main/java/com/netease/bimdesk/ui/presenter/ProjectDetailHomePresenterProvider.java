package com.netease.bimdesk.ui.presenter;

/**
 * Builds ProjectDetailHomePresenter objects via the given injector; b() forwards to
 * createPresenter().
 */
public final class ProjectDetailHomePresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ProjectDetailHomePresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public ProjectDetailHomePresenterProvider(c.b_2<ProjectDetailHomePresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ProjectDetailHomePresenter> create(c.b_2<ProjectDetailHomePresenter> membersInjector) {
        return new ProjectDetailHomePresenterProvider(membersInjector);
    }

    /**
     * Each call constructs a new presenter and returns what c.a.c_2.a gives for it and the
     * injector.
     */
    public ProjectDetailHomePresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ProjectDetailHomePresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
