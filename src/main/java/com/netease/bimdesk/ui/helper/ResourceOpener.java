/*
 * Opens a project resource in the viewer screen that matches its preview type. openResource takes
 * the project, resource and version ids from a ResourcesDTO and hands them to fetchAndOpen.
 * fetchAndOpen fetches a fresh copy through mGetResourcesWithNoCache and, when its preview is
 * ready, passes it to dispatchByType, which starts the matching activity. The calling activity
 * must implement BaseView, because the subscriber switches its views during and after the fetch.
 * fetchOfflineFile looks up the resource's local download record through mGetSingleOfflineFile and
 * reports it through OfflineFileSubscriber. Both use-case fields must be set by
 * ResourceOpenerMembersInjector before either path is used.
 */
package com.netease.bimdesk.ui.helper;

import android.app.Activity;

import com.netease.bimdesk.data.entity.DownloadResInfoPO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.domain.converter.ImagePreviewMapper;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.view.activity.FileViewerActivity;
import com.netease.bimdesk.ui.view.activity.FlatViewerActivity;
import com.netease.bimdesk.ui.view.activity.ImagePreviewActivity;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivity;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.vo.AppInfo;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * 文件打开
 */
public final class ResourceOpener {

    /**
     * fetchAndOpen calls setArgs on this single instance before each execute.
     */
    public GetResourceDetailUseCase mGetResourcesWithNoCache;

    /**
     * Only fetchOfflineFile uses this field, to look up one download record.
     */
    public DeleteDownloadResUseCase mGetSingleOfflineFile;

    /**
     * 开启资源
     * @param file 文件
     * @param fetchType 文件开启的方式
     * @param data 进一步使用数据
     */
    public void openResource(Activity cxt, ResourcesDTO file, Integer fetchType, String data) {
        // file must be non-null, and so must its prjId and resId, because fetchAndOpen calls
        // isEmpty on both.
        String prjId = file.getPrjId();
        String resId = file.getResId();
        fetchAndOpen(cxt, prjId, resId, file.getVersionId(), fetchType, data);
    }

    /**
     * 拉取资源并开启
     */
    public void fetchAndOpen(Activity activity, String prjId, String resId,
                             Integer versionId, Integer fetchType, String data) {
        // Empty ids end the call silently, with no view change and no request.
        if (prjId.isEmpty() || resId.isEmpty()) {
            return;
        }

        // A non-BaseView activity is ignored as well, because the subscriber needs BaseView to
        // update the screen.
        if (!(activity instanceof BaseView)) {
            return;
        }
        BaseView view = (BaseView) activity;
        // The error view is shown before the request starts; onCompleted and onError both switch
        // back to the initial view.
        view.showErrorView();

        // -1 不作为获取方式传递
        final Integer actualFetchType =
                fetchType != null && fetchType == -1 ? null : fetchType;
        // Example: a fetchType of -1 is sent as null, while 2 is sent as 2. The onNext checks
        // below still test the raw fetchType, so -1 matches none of them.
        mGetResourcesWithNoCache.setArgs(prjId, resId, versionId, actualFetchType, data);
        mGetResourcesWithNoCache.execute(new Subscriber<ResourcesDTO>() {

            @Override
            public void onCompleted() {
                view.showInitialView();
            }

            @Override
            public void onError(Throwable e) {
                // A ServiceException supplies its own error message; any other throwable falls
                // back to getMessage, which can be null.
                String message = e instanceof ServiceException
                        ? ((ServiceException) e).getErrorMessage()
                        : e.getMessage();
                view.showError(message);
                view.showInitialView();
            }

            @Override
            public void onNext(ResourcesDTO newFile) {
                // The meaning of data depends on fetchType. With 2 it becomes the prsId and with 4
                // the signature. With 3 it is not applied to the result; the resource is marked
                // shared instead.
                if (fetchType != null && fetchType == 2) {
                    newFile.setPrsId(data); // 手动传入献策ID
                } else if (fetchType != null && fetchType == 3) {
                    newFile.setShared(true);
                } else if (fetchType != null && fetchType == 4) {
                    newFile.setSignature(data);
                }
                // If the preview is not ready, the resource is dropped without any message to the
                // user.
                if (isAvailable(newFile)) {
                    dispatchByType(activity, newFile);
                }
            }
        });
    }

    /**
     * 校验是否可以打开
     */
    private boolean isAvailable(ResourcesDTO file) {
        return file.isPreviewReady();
    }

    // 根据文件类型开启对应预览界面
    private void dispatchByType(Activity cxt, ResourcesDTO file) {
        // Types 0, 1 and 2 each start their own viewer, types 3 to 5 share FileViewerActivity, and
        // any other value only shows a short toast.
        switch (file.getPreviewType()) {
            case 0: { // 3D
                UnityPlayerActivity.startActivity(cxt, file);
                break;
            }
            case 1: { // 2D
                FlatViewerActivity.start(cxt, file);
                break;
            }
            case 2: { // Image
                ArrayList<ImagePreviewBO> imageList = new ArrayList<>();
                // When the extension is not previewable or isAntispamBlocked is true, the method
                // returns silently, without the toast that the default branch shows.
                if (!file.isPreviewableExtension() || file.isAntispamBlocked()) {
                    return;
                }
                ImagePreviewBO imagePreview = ImagePreviewMapper.toImagePreview(file);
                imageList.add(imagePreview);
                // The list holds this one image, and 0 is the index of that only element.
                ImagePreviewActivity.start(cxt, 0, imageList);
                break;

            }
            case 3: case 4: case 5: {
                openFileViewer(cxt, file);
                break;
            }
            default:
                ToastHelper.showShortToast("该文教无法预览");
        }
    }

    private void openFileViewer(Activity activity, ResourcesDTO file) {
        FileViewerActivity.Companion.start(activity, file);
    }

    /**
     * Keep this in step with dispatchByType. Types 3, 4 and 5 are exactly the ones sent to
     * FileViewerActivity, and every other value, unknown ones included, returns false.
     */
    public boolean isOfflineType(ResourcesDTO file) {
        switch (file.getPreviewType()) {
            case 3:
            case 4:
            case 5:
                return true;
            default:
                return false;
        }
    }

    public void fetchOfflineFile(ResourcesDTO file, final Function1<? super String, Integer> error
            , final Function1<? super DownloadResInfoPO, Integer> success) {
        mGetSingleOfflineFile.setIds(DataMapper.toDownloadPO(file).getPrimaryKey(), AppInfo.getInstance().getUserId());
        // The error callback comes first in this method's parameters but second in
        // OfflineFileSubscriber's constructor, so the arguments are swapped here.
        mGetSingleOfflineFile.execute(new OfflineFileSubscriber(success, error));
    }

}
