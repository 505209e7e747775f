/*
 * Holds a name, an integer offset and an alias, all set by the constructor; only the offset and
 * alias have getters.
 */
package com.netease.http.status;

public class NamedOffset {

    private String name;
    private int offset;
    private String alias;

    public NamedOffset(String name, int offset, String alias) {
        super();
        this.name = name;
        this.offset = offset;
        this.alias = alias;
    }

    public int getOffset() {
        return offset;
    }

    public String getAlias() {
        return alias;
    }

}
