/*
 * Changes a member's project role: modifyRole shows a loading dialog, runs the role use case with
 * the user, project and role IDs, and on result or error dismisses the dialog before reporting to
 * the activity. onDestroy calls the base hook first, then unsubscribes the use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.AddProjectMemberUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ModifyProjectRoleActivity;

public class ModifyProjectRolePresenter extends BasePresenter {

	ModifyProjectRoleActivity activityView;

	AddProjectMemberUseCase projectRoleService;

	public ModifyProjectRolePresenter() {

	}

	public void modifyRole(String userId, String projectId, Integer rolId) {
		activityView.showLoadingDialog();
		projectRoleService.setParams(userId, projectId, rolId).execute(new ErrorSubscriber<Boolean>() {
			@Override
			public void onNext(Boolean result) {
				super.onNext(result);
				activityView.dismissLoadingDialog();
				// The requested rolId is passed along with the Boolean result.
				activityView.updateRole(result, rolId);
			}

			// Overrides logErrorCode without calling super, so only the dialog dismissal and the
			// toast handle the error.
			@Override
			public void logErrorCode(int errCode, String errMsg) {
				activityView.dismissLoadingDialog();
				activityView.showToast(errMsg);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		projectRoleService.unsubscribe();
	}
}
