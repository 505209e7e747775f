package com.netease.bimdesk.data.entity;

import com.bigkoo.pickerview.c.a_2;

import java.io.Serializable;

/**
 * a() returns value, not code; code can only be read through getCode().
 */
public class PostTitleDTO implements a_2, Serializable {
    private String code;

    private String value;

    @Override
    public String a() {
        return this.value;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
