package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.PrjPassConfirmDialog;

import dagger.MembersInjector;

/**
 * Injects PrjPassConfirmDialog members. No module is declared for this component.
 */
public interface SelectDialogComponent extends MembersInjector<PrjPassConfirmDialog> {
}
