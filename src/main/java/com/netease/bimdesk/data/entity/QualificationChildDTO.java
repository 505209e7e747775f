/*
 * Holds one code/value pair, set only in the constructor, as a picker row. getPickerViewText gives
 * the picker value as the label, and code stays readable through its getter.
 */
package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class QualificationChildDTO implements IPickerViewData, Serializable {

    private String code;
    private String value;

    public QualificationChildDTO(String code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String getPickerViewText() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
