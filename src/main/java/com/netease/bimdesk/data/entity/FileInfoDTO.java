/*
 * Six private strings with no constructor or accessors here, so only reflection can read or fill
 * them.
 */
package com.netease.bimdesk.data.entity;

public class FileInfoDTO {

    private String fileName;
    private String fileId;
    private String version;
    private String token;
    private String Object;
    private String rename;
}
