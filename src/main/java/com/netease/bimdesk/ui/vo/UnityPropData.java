package com.netease.bimdesk.ui.vo;

import java.io.Serializable;
import java.util.List;

/**
 * Property data of a model element as the Unity player returns it: its name and its property
 * groups.
 */
public class UnityPropData implements Serializable {

    private String name;

    private List<Bim3DElement> properties;

    public String getName() {
        return name;
    }

    public List<Bim3DElement> getProperties() {
        return properties;
    }
}
