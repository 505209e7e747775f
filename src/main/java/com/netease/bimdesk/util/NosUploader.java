/*
 * Uploads one local file to NOS object storage through the WanAccelerator SDK. The bucket, upload
 * token and object name come from an UploadCheckDTO, and the content type is always "image/jpeg".
 * Before each upload, the accelerator configuration is fetched, given an Apache-style wrapper
 * around the app's OkHttp client, and stored back through static calls. SDK callbacks are logged
 * and then forwarded to the caller's UploadListener together with the same DTO and file key. The
 * caller gets back a small UploadTask handle whose only operation cancels the running SDK
 * executor.
 */
package com.netease.bimdesk.util;

import android.content.Context;

import com.netease.bimdesk.data.entity.UploadCheckDTO;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.cloud.nos.android.core.AcceleratorConf;
import com.netease.cloud.nos.android.core.CallRet;
import com.netease.cloud.nos.android.core.Callback;
import com.netease.cloud.nos.android.core.UploadTaskExecutor;
import com.netease.cloud.nos.android.core.WanAccelerator;
import com.netease.cloud.nos.android.core.WanNOSObject;
import com.netease.cloud.nos.android.exception.InvalidParameterException;
import com.netease.cloud.nos.android.utils.LogUtil;

import java.io.File;

import okhttp3.apache.OkApacheClient;

public class NosUploader {

    /**
     * If the SDK rejects the parameters, InvalidParameterException reaches the caller, no task is
     * returned and the listener is never called. The listener must not be null, because every
     * callback calls it directly.
     */
    public static UploadTask upload(Context context, final UploadCheckDTO uploadCheckDTO, String filePath, final String fileKey, final UploadListener listener) throws InvalidParameterException{

        LogUtil.setLevel(0);

        WanNOSObject mWanNOSObject = new WanNOSObject();
        mWanNOSObject.setNosBucketName(uploadCheckDTO.getBucketName());
        mWanNOSObject.setUploadToken(uploadCheckDTO.getToken());
        mWanNOSObject.setNosObjectName(uploadCheckDTO.getObjectId());
        mWanNOSObject.setContentType("image/jpeg");


        // The app component's HTTP client is reused here, so uploads share its settings, such as
        // timeouts and interceptors, with the rest of the app's networking.
        OkApacheClient client = new OkApacheClient(BimApplication.getInstance().getAppComponent().getHttpClient());
        AcceleratorConf mAcceleratorConf = WanAccelerator.getConf();
        mAcceleratorConf.setHttpClient(client);
        WanAccelerator.setConf(mAcceleratorConf);


        // The fileKey goes to the SDK and is also captured by the callback, so every listener call
        // identifies the file by the same key. filePath is wrapped in a File without checking that
        // it exists.
        final UploadTaskExecutor executor = WanAccelerator.putFileByHttp(context, new File(filePath), fileKey, null, mWanNOSObject, new Callback() {
            @Override
            public void onUploadContextCreate(Object fileParam, String oldUploadContext,String newUploadContext) {
                DebugLog.debugWithTag("Upload/DO", String.format("#onUploadContextCreate:fileParam: %s, oldUploadContext: %s, newUploadContext: %s", fileParam, oldUploadContext, newUploadContext));
            }

            @Override
            public void onProcess(Object fileParam, long current,long max) {
                DebugLog.debugWithTag("Upload/DO", String.format("#onProcess: fileParam: %s, %s/%s", fileParam, current, max));
                // Progress reports carry only the key, while success, failure and cancel also pass
                // back the originating UploadCheckDTO.
                listener.onProgress(fileKey, current, max);
            }

            @Override
            public void onSuccess(CallRet callRet) {
                DebugLog.debugWithTag("Upload/DO", "#onSuccess: " + callRet);
                listener.onSuccess(uploadCheckDTO, fileKey);
            }

            @Override
            public void onFailure(CallRet callRet) {
                DebugLog.debugWithTag("Upload/DO", "#onFailure: " + callRet);
                listener.onFailure(uploadCheckDTO, fileKey);
            }

            @Override
            public void onCanceled(CallRet callRet) {
                DebugLog.debugWithTag("Upload/DO", "#onCanceled: " + callRet);
                listener.onCanceled(uploadCheckDTO, fileKey);
            }
        });

        // The returned handle keeps the executor reachable, so cancel() stops exactly the upload
        // started by this call.
        return new UploadTask() {
            @Override
            public void cancel() {
                executor.cancel();
            }
        };
    }


    public interface UploadTask{
        void cancel();
    }


    public interface UploadListener{
        void onSuccess(UploadCheckDTO uploadCheck, String name);
        void onProgress(String name, long current, long max);
        void onFailure(UploadCheckDTO uploadCheck, String name);
        void onCanceled(UploadCheckDTO uploadCheck, String name);
    }

}
