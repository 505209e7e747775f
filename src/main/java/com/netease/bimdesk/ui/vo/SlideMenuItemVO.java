/*
 * Describes one side-menu entry: a menu-type code from the constants below, a drawable icon id, a
 * title, and selected and red-dot flags. The newItem factories fill these in; the four-argument
 * form calls the three-argument one and then applies the given selection.
 */
package com.netease.bimdesk.ui.vo;

import android.support.annotation.DrawableRes;

public class SlideMenuItemVO {

    public static final int SMI_NONE = 0 ;
    public static final int SMI_PROJECT = 16 ;
    public static final int SMI_ARCHIEVE_PROJECT = 17 ;
    public static final int SMI_MY_FOLLOWING = 32;
    public static final int SMI_OFFLINE = 48;
    public static final int SMI_SCANNER = 64 ;



    public static final int SMI_FEEDBACK = 96 ;
    public static final int SMI_SETTING = 80 ;


    /**
     * Stays SMI_NONE (0) until newItem or setMenuType assigns a code.
     */
    private int menuType = SMI_NONE;

    public int getIconID() {
        return iconID;
    }

    public void setIconID(int iconID) {
        this.iconID = iconID;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowRedTip() {
        return isShowRedTip;
    }

    public void setShowRedTip(boolean showRedTip) {
        isShowRedTip = showRedTip;
    }


    /**
     * These fields are public and also have getters and setters, so writes through either path
     * change the same state.
     */
    public int iconID;
    public String titleName;
    public boolean isSelected;
    public boolean isShowRedTip;


    public int getMenuType() {
        return menuType;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public static SlideMenuItemVO newItem(int type,@DrawableRes int iconID, String titleName){
        SlideMenuItemVO vo = new SlideMenuItemVO();
        vo.iconID = iconID;
        vo.titleName = titleName;
        // Starts unselected; the overload taking isSelected overwrites this afterwards.
        vo.isSelected = false;
        vo.menuType = type;
        return vo;
    }
    public static SlideMenuItemVO newItem(int type,@DrawableRes int iconID, String titleName,boolean isSelected){
        SlideMenuItemVO vo = newItem(type,iconID, titleName);
        vo.isSelected = isSelected;
        return vo;
    }
}
