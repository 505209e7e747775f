/*
 * Handles item actions for a refreshable resource list: it builds the adapter's action listener,
 * opens previews, folders and action dialogs, and applies rename, delete and move results to the
 * adapter's item list. The use cases arrive after construction through the members injector, so
 * methods using shareUseCase or eventBus must run after injection. Dialogs are shown by tag
 * through the host's fragment manager, and the host context is cast to Activity, AppCompatActivity
 * or BaseActivity depending on the call, so the view must be hosted by an activity of the matching
 * type. Loading and error overlays are routed back to the view.
 */
package com.netease.bimdesk.ui.view.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.domain.converter.ImagePreviewMapper;
import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.activity.FileListActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.ImagePreviewActivity;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.RefreshableView;
import com.netease.bimdesk.ui.view.widget.dialog.RenameResourceDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ResDeleteConfirmDialog;
import com.netease.bimdesk.ui.view.widget.dialog.ShareActionBottomSheetDialog;
import com.netease.bimdesk.ui.view.widget.menu.ResListActionMenuDialogFragment;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResourceListProxy<T extends RefreshableView> {

    DeleteDownloadTaskUseCase fileUseCase;

    DeleteDownloadResUseCase folderUseCase;

    BimFileUseCase shareUseCase;

    /**
     * Event source keyed by action names; the delegate methods below subscribe to move and copy
     * events through it.
     */
    StoreEventUseCase eventBus;

    private T view;

    public ResourceListProxy(T view) {
        this.view = view;
    }

    /**
     * position and currentDepth are captured by the returned listener; currentDepth + 1 becomes
     * the depth of any folder opened from it.
     */
    public ResourceListAdapter.ResourceActionListener createItemClickListener(final int position,
                                                                              final int currentDepth) {
        return new ResourceListAdapter.ResourceActionListener() {

            @Override
            public void onResourceClick(ResourcesDTO model) {
                if (model == null) {
                    return;
                }

                // resType 4 opens the file preview; every other type is treated as a folder and
                // opens a nested file list with this listener's position.
                if (model.getResType() == 4) {
                    openFilePreview(model);
                } else {
                    FileListActivity.start(view.getHostContext(), model.getResName(),
                            model.getPrjId(), model.getResId(),position, currentDepth + 1);
                }

                // The tracking event is sent for both files and folders.
                StatisUtils.track("01152", (Map) null);
            }

            @Override
            public void onResourceInFolder(List<BaseVO> itemVOs, ResourcesDTO selected) {
                if (selected == null) {
                    return;
                }
                // Collects, in list order, only items with a previewable extension that are not
                // antispam-blocked; selectedIndex counts among these images, not among all rows.
                // Example: [folder, image A, blocked image, image B] with B selected gives images
                // [A, B] and index 1. If selected is not collected, the index stays 0.
                ArrayList<ImagePreviewBO> images = new ArrayList<ImagePreviewBO>();
                int selectedIndex = 0;
                int index = 0;
                for (BaseVO itemVO : itemVOs) {
                    final ResourcesDTO model = itemVO.getResourceDTO();
                    if (null != model && model.isPreviewableExtension()
                            && !model.isAntispamBlocked()) {
                        // equals decides the match, so the result depends on how ResourcesDTO
                        // defines equality.
                        if (model.equals(selected)) {
                            selectedIndex = index;
                        }

                        images.add(ImagePreviewMapper.toImagePreview(model));
                        index++;
                    }
                }

                ImagePreviewActivity.start(view.getHostContext(), selectedIndex, images);
            }

            private void showActionMenu(Context context, ResourcesDTO model) {
                final FragmentManager fragmentManager = ((AppCompatActivity) context)
                        .getSupportFragmentManager();
                ResListActionMenuDialogFragment dialogFragment = (ResListActionMenuDialogFragment)
                        fragmentManager.findFragmentByTag("Dialog");
                // Repeated taps toggle: an existing "Dialog" fragment is dismissed and no new one
                // is shown, so the next tap opens a fresh menu.
                if (dialogFragment != null) {
                    /**
                     * 说明已经在显示了，那么该次事件将被丢弃.
                     */
                    dialogFragment.dismissAllowingStateLoss();
                    return;
                }
                dialogFragment = ResListActionMenuDialogFragment.newInstance(model);
                // The proxy itself is registered as the menu's action listener.
                dialogFragment.setActionListener(ResourceListProxy.this);
                dialogFragment.show(fragmentManager, "Dialog");
            }

            @Override
            public void onResourceInfo(Context context, ResourcesDTO model) {
                // The inherited behavior runs before the menu is shown.
                super.onResourceInfo(context, model);
                showActionMenu(context, model);
            }

            @Override
            public void onResourceOpen(Context context, ResourcesDTO model) {
                showActionMenu(context, model);
            }

        };
    }

    private void openFilePreview(ResourcesDTO model) {
        Activity activity = (Activity) view.getHostContext();

        // Both branches pass the same project, resource and version; a non-empty prsId switches
        // type from 1 to 2 and adds prsId as version_id and prsTitle as filename, which otherwise
        // stay null.
        String projectId = null;
        String resourceId = null;
        Integer version = null;
        int type = 1;
        String version_id = null;
        String filename = null;

        if(StringUtils.isEmpty(model.getPrsId())) {
            projectId = model.getPrjId();
            resourceId = model.getResId();
            version = model.getVersionId();
        } else {
            projectId = model.getPrjId();
            resourceId = model.getResId();
            version = model.getVersionId();
            type = 2;
            version_id = model.getPrsId();
            filename = model.getPrsTitle();
        }

        FilePreviewActivity.start(activity, projectId, resourceId, version, type, version_id, filename);
    }

    public void insertHeader(List<BaseVO> items, String name) {
        // View type 114 marks the header row; inserting at index 0 puts it above every existing
        // row.
        items.add(0, new BaseVO(114, name));
    }

    /*
     * 显示重命名对话框
     */
    public void showRenameDialog(ResourcesDTO model) {
        final FragmentManager fragmentManager = ((AppCompatActivity)view.getHostContext())
                .getSupportFragmentManager();
        RenameResourceDialog renameDialog = (RenameResourceDialog) fragmentManager
                .findFragmentByTag("RenameDialog");

        // Same toggle as the action menu: an open rename dialog is dismissed and no second one
        // opens; newInstance may return null, and then nothing is shown.
        if (renameDialog != null) {
            renameDialog.dismissAllowingStateLoss();
        } else {
            renameDialog = RenameResourceDialog.newInstance(model);
            if (renameDialog != null) {
                renameDialog.show(fragmentManager, "RenameDialog");
            }
        }
    }

    /**
     * 获取重命名成功之后的回调.
     * @param model
     */
    public void onRenameSuccess(ResourcesDTO model, ResourceListAdapter adapter) {
        int index = -1;
        final List<BaseVO> items = adapter.getItems();
        // Only rows with view type 103 or 102 have their ResourcesDTO compared; the first row
        // whose resId matches gets the new model and is redrawn.
        for (int i = 0, len = items.size(); i < len; i++) {
            final BaseVO itemVO = items.get(i);
            final int type = itemVO.getViewTypeCode();
            if (type == 103
                    || type == 102) {
                final ResourcesDTO itemModel = itemVO.getResourceDTO();
                if (itemModel.getResId().equals(model.getResId())) {
                    itemVO.setResourceDTO(model);
                    index = i;
                    break;
                }
            }
        }
        adapter.notifyItemChanged(index);
        DebugLog.verboseWithTag("ResourceList/Proxy",
                "#renameSuccess: " + index);
    }

    /**
     * 显示分享操作菜单
     */
    public void showShareDialog(final ResourcesDTO model) {
        // showErrorView serves as the loading overlay here, as in showLoading; both the success
        // and error paths return to the initial view.
        view.showErrorView();
        shareUseCase.setParams(model.getPrjId(), model.getResId())
                .execute(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object obj) {
                        // The use case's result is treated as the share URL string.
                        showShareSheet((String) obj);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showInitialView();
                    }

                    /**
                     * 显示分享操作Sheet
                     *
                     * @param shareUrl 分享链接
                     */
                    public void showShareSheet(final String shareUrl) {
                        // The URL is passed to ErrorSubscriber's onNext first, then the loading
                        // overlay is cleared before the sheet opens under the "Share" tag.
                        super.onNext(shareUrl);
                        view.showInitialView();

                        ((BaseActivity) view.getHostContext()).showDialogFragment(new BaseActivity.DialogFactory() {
                            @Override
                            public DialogFragment createDialogFragment() {
                                return ShareActionBottomSheetDialog.newInstance(model,
                                        shareUrl);
                            }
                        }, "Share");
                    }
                });
    }

    public void showDeleteConfirmDialog(final ResourcesDTO model) {
        ((BaseActivity) view.getHostContext()).showDialogFragment(
                new BaseActivity.DialogFactory() {
                    @Override
                    public DialogFragment createDialogFragment() {
                        ResDeleteConfirmDialog dialog = ResDeleteConfirmDialog.newInstance(model);
                        // Passes this proxy as the dialog's loading view; its showLoading,
                        // hideLoading and showError methods forward to the list view.
                        dialog.setLoadingView(ResourceListProxy.this);
                        return dialog;
                    }
                }, "ConfirmDialog");
        DebugLog.verboseWithTag("ResourceList/Proxy", "showDeleteConfirmDialog");
    }

    public void onDeleteSuccess(ResourcesDTO model, ResourceListAdapter adapter) {
        int index = -1;
        final List<BaseVO> items = adapter.getItems();
        // Same match rule as onRenameSuccess: the first 102 or 103 row with the same resId.
        for (int i = 0, len = items.size(); i < len; i++) {
            final BaseVO itemVO = items.get(i);
            final int type = itemVO.getViewTypeCode();
            if (type == 103
                    || type == 102) {
                final ResourcesDTO itemModel = itemVO.getResourceDTO();
                if (itemModel.getResId().equals(model.getResId())) {
                    index = i;
                    break;
                }
            }
        }
        // Removes only when a match was found; no match (-1) leaves the list unchanged.
        if (index >= 0) {
            // The row is removed from the list that getItems returns before the adapter is told;
            // when no resource row remains, the view shows an empty message and no removal
            // notification is sent.
            items.remove(index);
            if (adapter.hasResourceItem()) {
                adapter.notifyItemRemoved(index);
                DebugLog.verboseWithTag("ResourceList/Proxy", "#deleteSuccess: " + index);
            } else {
                view.showInfo("暂无内容");
            }
        }
    }

    public void registerUiEvents(String resId, final ResourceListAdapter adapter) {
        // Move events are subscribed before copy events.
        delegateMoveUiEvents(adapter);
        delegateCopyUiEvents(resId);
    }

    public void delegateCopyUiEvents(final String resId){
        // Subscribes to "COPY_RES_ITEM" events; an event whose action id equals resId clears the
        // view's data, and other events are ignored.
        eventBus.setParams("COPY_RES_ITEM", true)
                .execute(new ErrorSubscriber<StoreEventPO>() {
                    @Override
                    public void onNext(StoreEventPO event) {
                        super.onNext(event);
                        if(event.getActionId().equals(resId)){
                            view.clearData();
                        }
                    }
                });
    }

    private void delegateMoveUiEvents(final ResourceListAdapter adapter) {
        // A move takes the matching row out of this list: the event's action id is looked up among
        // 102 and 103 rows, and the model found goes through onDeleteSuccess, which scans again
        // and updates the adapter. Events for ids not in this list change nothing.
        eventBus.setParams("MOVE_RES_ITEM", true).execute(
                new ErrorSubscriber<StoreEventPO>() {
                    @Override
                    public void onNext(StoreEventPO event) {
                        DebugLog.verboseWithTag("ResourceList/Proxy",
                                "#delegateCheckUIEvents: " + event);
                        super.onNext(event);
                        String actionId = event.getActionId();

                        ResourcesDTO selected = null;
                        List<BaseVO> itemVOs = adapter.getItems();
                        for (int i = 0, len = itemVOs.size(); i < len; i++) {
                            BaseVO itemVO = itemVOs.get(i);
                            final int itemType = itemVO.getViewTypeCode();
                            if (itemType == 103
                                    || itemType == 102) {
                                final ResourcesDTO model = itemVO.getResourceDTO();
                                if (model.getResId().equals(actionId)) {
                                    selected = model;
                                    break;
                                }
                            }
                        }
                        if (selected != null) {
                            onDeleteSuccess(selected, adapter);
                        }
                    }
                });
    }

    /**
     * 显示Loading浮层
     */
    public void showLoading() {
        // Loading is shown with the view's error view and hidden with its initial view, the same
        // pair showShareDialog uses.
        view.showErrorView();
    }

    /**
     * 隐藏Loading浮层
     */
    public void hideLoading() {
        view.showInitialView();
    }

    /**
     * 显示错误浮层
     */
    public void showError(String message) {
        view.showError(message);
    }

}
