/*
 * Holds a keyword, a result total and two lists of search results, and declares no accessors.
 */
package com.netease.bimdesk.data.entity;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class SearchAllDTO implements Serializable {
    private String keyword;

    private int total;
    private List<SearchResourceDTO> cards;
    private List<SearchResourceDTO> files;

}
