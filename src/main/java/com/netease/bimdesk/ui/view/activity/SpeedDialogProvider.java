/*
 * DialogFactory that ApproveProcessActivity passes to showDialogFragment when an
 * ApproveProcessSpeedDTO row is tapped; createDialogFragment builds an ApproveDetailDialog from
 * the stored row.
 */
package com.netease.bimdesk.ui.view.activity;

import android.support.v4.app.DialogFragment;

import com.netease.bimdesk.data.entity.ApproveProcessSpeedDTO;
import com.netease.bimdesk.ui.view.adapter2.Visitable;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.widget.dialog.ApproveDetailDialog;

final class SpeedDialogProvider implements BaseActivity.DialogFactory {
    @Override
    public DialogFragment createDialogFragment() {
        return (DialogFragment)this.createSpeedDialog();
    }

    public final ApproveDetailDialog createSpeedDialog() {
        // The cast throws if viewModel is not an ApproveProcessSpeedDTO; the activity checks the
        // type before it creates this provider.
        return ApproveDetailDialog.Companion.newInstance((ApproveProcessSpeedDTO)this.viewModel);
    }
    SpeedDialogProvider(Visitable viewModel){
        this.viewModel = viewModel;
    }
    final Visitable viewModel;
}
