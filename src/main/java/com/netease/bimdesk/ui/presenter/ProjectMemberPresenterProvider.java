package com.netease.bimdesk.ui.presenter;

/**
 * Creates ProjectMemberPresenter objects through the injector it was built with; b() forwards to
 * createPresenter().
 */
public final class ProjectMemberPresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ProjectMemberPresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public ProjectMemberPresenterProvider(c.b_2<ProjectMemberPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ProjectMemberPresenter> create(c.b_2<ProjectMemberPresenter> membersInjector) {
        return new ProjectMemberPresenterProvider(membersInjector);
    }

    /**
     * Every call constructs a new presenter and returns what c.a.c_2.a gives for it and the
     * injector.
     */
    public ProjectMemberPresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ProjectMemberPresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
