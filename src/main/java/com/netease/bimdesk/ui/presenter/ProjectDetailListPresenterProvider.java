package com.netease.bimdesk.ui.presenter;

/**
 * Produces ProjectDetailListPresenter objects via the given injector; b() forwards to
 * createPresenter().
 */
public final class ProjectDetailListPresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ProjectDetailListPresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public ProjectDetailListPresenterProvider(c.b_2<ProjectDetailListPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ProjectDetailListPresenter> create(c.b_2<ProjectDetailListPresenter> membersInjector) {
        return new ProjectDetailListPresenterProvider(membersInjector);
    }

    /**
     * Each call constructs a new presenter and returns what c.a.c_2.a gives for it and the
     * injector.
     */
    public ProjectDetailListPresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ProjectDetailListPresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
