/*
 * Holds a result count and a list of search result entries, with no accessors.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;
import java.util.List;

public class SearchDTO implements Serializable{
    private int total;
    private List<SearchResourceDTO> result;
}
