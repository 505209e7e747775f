package com.netease.bimdesk.domain.repository;

/**
 * Indicates that the implementation can be released manually.
 */
public interface Releasable {
    /**
     * Release the implementation.
     */
    void release();
}
