package com.netease.bimdesk.ui.presenter;

/**
 * Builds ResourceViewerPresenter objects through the injector given at construction; nothing is
 * cached.
 */
public final class ResourceViewerPresenterProvider
implements c.a.b_2 {
    private static final boolean $assertionsDisabled;
    private final c.b_2<ResourceViewerPresenter> injector;

    static {
        $assertionsDisabled = true;
    }

    public ResourceViewerPresenterProvider(c.b_2<ResourceViewerPresenter> membersInjector) {
        if (!$assertionsDisabled && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
    }

    public static c.a.b_2<ResourceViewerPresenter> create(c.b_2<ResourceViewerPresenter> membersInjector) {
        return new ResourceViewerPresenterProvider(membersInjector);
    }

    /**
     * Constructs a new presenter on every call and returns what c.a.c_2.a gives for it and the
     * injector.
     */
    public ResourceViewerPresenter createPresenter() {
        return c.a.c_2.a(this.injector, new ResourceViewerPresenter());
    }

    @Override
    public Object b() {
        return this.createPresenter();
    }
}
