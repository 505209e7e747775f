/*
 * A code and value pair offered as a picker item; the picker shows value, while code stays
 * available through getCode.
 */
package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class PostTitleDTO implements IPickerViewData, Serializable {
    private String code;

    private String value;

    @Override
    public String getPickerViewText() {
        return this.value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
