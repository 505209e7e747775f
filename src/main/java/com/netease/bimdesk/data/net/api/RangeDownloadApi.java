package com.netease.bimdesk.data.net.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * Description: 支持Range进行分片下载文件的接口
 */
public interface RangeDownloadApi {
    /**
     * 分片下载，流式读取响应
     *
     * @param url    下载链接
     * @param ranges 分片区间
     * @return 响应
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileRange(
            @Url String url,
            @Header("Range") String ranges);
}
