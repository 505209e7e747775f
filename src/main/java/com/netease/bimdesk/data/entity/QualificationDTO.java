/*
 * Top-level picker entry: value is the label shown through getPickerViewText, and children holds
 * the second-level QualificationChildDTO entries.
 */
package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class QualificationDTO implements IPickerViewData, Serializable {

    private String code;
    private String value;
    private List<QualificationChildDTO> children;

    /**
     * Returns the stored list itself, not a copy, or null if it was never filled.
     */
    public List<QualificationChildDTO> getChildren() {
        return children;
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
