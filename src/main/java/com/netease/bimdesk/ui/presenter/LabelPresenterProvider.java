package com.netease.bimdesk.ui.presenter;

/**
 * Builds LabelPresenter objects; b() forwards to createPresenter(), so nothing is cached.
 */
public final class LabelPresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<LabelPresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public LabelPresenterProvider(c.b_2<LabelPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<LabelPresenter> create(c.b_2<LabelPresenter> membersInjector) {
        return new LabelPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new LabelPresenter per call and returns c.a.c_2.a's result for it.
     */
    public LabelPresenter createPresenter() {
        return c.a.c_2.a(this.injector, new LabelPresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
