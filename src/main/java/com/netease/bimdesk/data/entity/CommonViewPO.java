/*
 * List-item model for an adapter, holding a view type number and an optional title. It reports its
 * layout type by passing itself to a ViewTypeVisitor, so the visitor, not the stored viewType,
 * decides what the adapter sees.
 */
package com.netease.bimdesk.data.entity;

import com.netease.bimdesk.ui.view.adapter2.ViewTypeVisitor;
import com.netease.bimdesk.ui.view.adapter2.Visitable;

public final class CommonViewPO
  implements Visitable
{
  public static final Companion Companion = new Companion();
  public static final int APV_SPEED_TITLE = 256;
  public static final int PRJ_MEM_ADD = 0;
  public static final int PRJ_MEM_MINUS = 1;
  private String viewTitle;
  private int viewType;
  
  // default view type is -1
  public CommonViewPO() {
    this(-1);
  }
  
  public CommonViewPO(int viewType) {
    this.viewType = viewType;
  }
  
  public final int getViewType() {
    return this.viewType;
  }
  
  @Override
  public int accept(ViewTypeVisitor typeFactory) {
    return typeFactory.getViewType(this);
  }
  
  public final String getViewTitle() {
    return this.viewTitle;
  }
  
  public final void setViewTitle(String viewTitle) {
    this.viewTitle = viewTitle;
  }
  
  public static final class Companion {
    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    private Companion() {
    }
  }
}
