/*
 * Rename contract: the view hands back the file's name, extension, path, id, validity, change flag
 * and maximum length, and shows rename info and BaseVO items.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.RenameInfoDTO;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

/**
 * showError(String) is declared by both FragmentTabView and BaseView with one signature, so one
 * implementation satisfies both.
 */
public interface FileRenameView extends ResourceContentView,FragmentTabView {

    void showRenameInfo(RenameInfoDTO info);

    @Override
    void showInfo(String info);

    void showBaseItems(List<BaseVO> list);

    String getFileName();

    String getFileExtension();

    String getFilePath();

    String getFileId();

    void clearRenameInput();

    boolean isNameValid();

    boolean isChanged();

    int getMaxLength();

    void dismissRenameDialog();
}
