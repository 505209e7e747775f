package com.netease.bimdesk.data.entity;

/**
 * BIM 服务器 使用的 请求 body
 */
public class BimServerLoginUserDTO {

    /**
     * These fields have no accessors and are set and read only by reflection-based serialization.
     */
    private String username;
    private String password;
}
