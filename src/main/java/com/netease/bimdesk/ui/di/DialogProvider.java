package com.netease.bimdesk.ui.di;

import dagger.MembersInjector;
import com.netease.bimdesk.ui.view.widget.dialog.DeleteConfirmDialog;

/**
 * dialog提供依赖
 */
public interface DialogProvider extends MembersInjector<DeleteConfirmDialog> {
}
