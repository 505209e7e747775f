/*
 * DialogFactory that ApproveProcessActivity passes to showDialogFragment when an
 * ApproveProcessInfoDTO row is tapped; createDialogFragment builds an ApproveDetailDialog from the
 * stored row.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v4.app.DialogFragment;

import com.netease.bimdesk.data.entity.ApproveProcessInfoDTO;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.dialog.ApproveDetailDialog;

final class InfoDialogProvider implements BaseActivity.DialogFactory {
    @Override
    public DialogFragment createDialogFragment() {
        return (DialogFragment)this.createInfoDialog();
    }
    public final ApproveDetailDialog createInfoDialog() {
        // The cast throws if viewModel is not an ApproveProcessInfoDTO; the activity checks the
        // type before it creates this provider.
        return ApproveDetailDialog.Companion.newInstance((ApproveProcessInfoDTO)this.viewModel);
    }
    InfoDialogProvider(Visitable viewModel){
        this.viewModel = viewModel;
    }
    final Visitable viewModel;
}
