package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.view.widget.dialog.ArchiveConfirmDialog;

import dagger.MembersInjector;

/**
 * Member injector for ArchiveConfirmDialog. No module is declared for it.
 */
public interface ArchiveConfirmDialogComponent extends MembersInjector<ArchiveConfirmDialog> {
}
