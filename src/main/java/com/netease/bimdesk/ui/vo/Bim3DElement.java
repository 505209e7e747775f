/*
 * Parent row for an expandable list: a category name whose child rows are key/value property
 * pairs, with a flag for whether the group starts opened.
 */
package com.netease.bimdesk.ui.vo;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class Bim3DElement implements ParentListItem {

    private List<EProp> propertyList;

    private String categoryName;
    private boolean isInitiallyExpanded = false;

    @Override
    public List<EProp> getChildItemList() {
        return propertyList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return isInitiallyExpanded;
    }

    /**
     * One-way switch; nothing here sets the flag back to false.
     */
    public void setInitiallyExpanded() {
        isInitiallyExpanded = true;
    }

    public static class EProp {
        String key;
        String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
