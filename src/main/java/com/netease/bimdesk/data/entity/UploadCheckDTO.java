/*
 * Response data from the file-name check made before an image upload, giving the upload token,
 * bucket, resource name and object ID to use.
 */
package com.netease.bimdesk.data.entity;

/**
 * Desc: 图片上传服务器前做文件名校验
 */

public class UploadCheckDTO {

    private String resId;
    private String token;
    private String bucketName;
    private String resName;
    private String versionId;

    // 字段名与接口返回的键一致
    private String Object;

    public String getObjectId() {
        return Object;
    }

    public String getToken() {
        return token;
    }

    public String getResName() {
        return resName;
    }

    public String getBucketName() {
        return bucketName;
    }
}
