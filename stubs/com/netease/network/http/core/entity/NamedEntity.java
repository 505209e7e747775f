// Stands in for the NetEase network library's entity of named content (not served).
package com.netease.network.http.core.entity;

import com.netease.network.http.core.NamedContent;

public class NamedEntity extends CompressibleEntity {

    public NamedEntity(NamedContent content) {
        super(content.getContent(), content.getContentType());
    }
}
