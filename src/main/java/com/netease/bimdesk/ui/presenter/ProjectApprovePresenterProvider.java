package com.netease.bimdesk.ui.presenter;

/**
 * Builds ProjectApprovePresenter objects; b() forwards to createPresenter(), so nothing is cached.
 */
public final class ProjectApprovePresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ProjectApprovePresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public ProjectApprovePresenterProvider(c.b_2<ProjectApprovePresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ProjectApprovePresenter> create(c.b_2<ProjectApprovePresenter> membersInjector) {
        return new ProjectApprovePresenterProvider(membersInjector);
    }

    /**
     * A new presenter is constructed per call and returned through c.a.c_2.a with the injector.
     */
    public ProjectApprovePresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ProjectApprovePresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
