package com.netease.bimdesk.data.net.api;

import com.netease.bimdesk.data.entity.BimServerDTO;
import com.netease.bimdesk.data.entity.BimServerRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import okhttp3.ResponseBody;

/**
 * Description: BIMServer相关的接口
 */
public interface BimServerApi {

    /**
     * bimserver获取topicId
     * @return topicId
     */
    @POST
    BimServerDTO<BimServerDTO.BimTopicID> requestTopicId(
            @Url String url,
            @Body BimServerRequest request);

    /**
     * bimserver获取插件号
     * @return 插件id
     */
    @POST
    BimServerDTO<BimServerDTO.BimSerializerPlugin> requestSerializerPlugin(
            @Url String url,
            @Body BimServerRequest request);

    /**
     * bimserver获取roid
     * @return roid信息
     */
    @POST
    BimServerDTO<BimServerDTO.BimRoid> requestBimRoid(
            @Url String url,
            @Body BimServerRequest request);

    /**
     * 文件下载
     */
    @Headers({"Content-Type:application/json", "charset:utf-8"})
    @POST
    Call<ResponseBody> downloadTopicStream(
            @Url String url,
            @Query("token") String token,
            @Query("topicId") String topicId,
            @Query("serializerOid") long serializerOid,
            @Query("prjId") String prjId
    );

}
