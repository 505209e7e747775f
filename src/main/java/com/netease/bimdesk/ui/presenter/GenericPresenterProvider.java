package com.netease.bimdesk.ui.presenter;

/**
 * Despite its name, this class only builds ApproveAlreadyPresenter objects, through the injector
 * given at construction.
 */
public final class GenericPresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ApproveAlreadyPresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public GenericPresenterProvider(c.b_2<ApproveAlreadyPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ApproveAlreadyPresenter> create(c.b_2<ApproveAlreadyPresenter> membersInjector) {
        return new GenericPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new ApproveAlreadyPresenter per call and returns c.a.c_2.a's result for it and
     * the injector.
     */
    public ApproveAlreadyPresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ApproveAlreadyPresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
