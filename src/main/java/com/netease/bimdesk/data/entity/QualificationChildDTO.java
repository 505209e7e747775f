package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.c.a_2;

import java.io.Serializable;

public class QualificationChildDTO implements a_2, Serializable {

    private String code;
    private String value;

    public QualificationChildDTO(String code, String value) {
        this.code = code;
        this.value = value;
    }

    @Override
    public String a() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
