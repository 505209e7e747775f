/*
 * Drives the "new folder" entry of a resource list. One shared CreateNewFolderVO holds the
 * permission flag and the current parent and project ids, insertCreateFolderItem places it in the
 * list, and the click listeners open a CreateFolderDialog through the host fragment manager.
 * setCreatePermission updates that same object and posts the change on the event bus, so list
 * items, listeners and subscribers all read one state.
 */
package com.netease.bimdesk.ui.view.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.bimdesk.message.CloudApiEventFactory;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.EventBusUtil;
import com.netease.bimdesk.ui.view.adapter.ResourceListAdapter;
import com.netease.bimdesk.ui.view.contract.FragmentTabView;
import com.netease.bimdesk.ui.view.widget.dialog.CreateFolderDialog;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.CreateNewFolderVO;

import java.util.List;

public class FolderCreationProxy<T extends FragmentTabView> {

    private FragmentTabView view;

    /**
     * Shared by every inserted list item and listener, so changing its ids or flag affects all of
     * them.
     */
    CreateNewFolderVO folderVO;

    public FolderCreationProxy(T view) {
        this.view = view;
        initFolderVO();
    }

    public ResourceListAdapter.CreateFolderClickListener createFolderListener() {
        return new ResourceListAdapter.CreateFolderClickListener() {
            @Override
            public void onCreateFolderClick(CreateNewFolderVO vo) {
                DebugLog.verboseWithTag("FolderCreation/Proxy", "#onCreateNewFolder working....");
                // Without permission the view shows a message and no dialog is built.
                if (!vo.isGranted()) {
                    view.showError("你还没有该文件夹的新建权限");
                    return;
                }
                CreateFolderDialog dialog = CreateFolderDialog.newInstance(vo.getParentId(), vo.getPrjId());
                if (dialog == null) {
                    return;
                }

                final FragmentManager fm = view.getHostFragmentManager();
                // A dialog still registered under "create" is removed in the same transaction, so
                // only one copy is shown.
                final Fragment fragment = fm.findFragmentByTag("create");
                final FragmentTransaction ft = fm.beginTransaction();
                if (fragment != null) {
                    ft.remove(fragment);
                }
                ft.addToBackStack(null);
                // The dialog receives the length of the page tag as an offset for its text length
                // handling.
                dialog.setTextLengthOffset(view.getPageTag().length());
                dialog.show(ft, "create");
            }
        };
    }

    public void setCreatePermission(boolean granted) {
        folderVO.setGranted(granted);
        EventBusUtil.post(CloudApiEventFactory.createFlagEvent(granted));
    }
    private void initFolderVO() {
        folderVO = new CreateNewFolderVO();
        // Starts granted with empty ids until insertCreateFolderItem or a click listener sets real
        // ones.
        folderVO.setGranted(true);
        folderVO.setParentId("");
        folderVO.setPrjId("");
    }

    public void insertCreateFolderItem(List<BaseVO> items, String parentId, String projectId) {
        folderVO.setParentId(parentId);
        folderVO.setPrjId(projectId);
        final BaseVO folderItemVO = new BaseVO(1116,
                folderVO);
        // The entry goes after the first item when there is one: [header, a, b] becomes [header,
        // folder, a, b], and an empty list becomes [folder].
        int position = items.isEmpty() ? 0 : 1;
        items.add(position, folderItemVO);
    }

    public View.OnClickListener createFolderClickListener(final String parentId, final String prjId){
        // Permission is checked when the listener is built, and a null return means no listener;
        // onCreateFolderClick checks the flag again on each click.
        if(!folderVO.isGranted()){
            return null;
        }
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ids are written at click time so the shared object names the folder this
                // listener was built for.
                folderVO.setParentId(parentId);
                folderVO.setPrjId(prjId);
                createFolderListener().onCreateFolderClick(folderVO);
            }
        };
    }
}
