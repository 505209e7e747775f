package com.netease.bimdesk.ui.view.adapter2;

/**
 * A list row model that tells its view type through the visitor.
 */
public interface Visitable {

    int accept(ViewTypeVisitor visitor);
}
