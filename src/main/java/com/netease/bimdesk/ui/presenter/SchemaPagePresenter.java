/*
 * Opens the screen that a schema page record points to, or falls back to the home activity.
 * openSchemaPage runs the use case, and an active record goes to startPageActivity, which picks an
 * Intent by type and, for type 0, by action code. A null or inactive record, or an error reported
 * with a code, starts HomeActivity instead. The use case is injected by
 * SchemaPagePresenterMembersInjector and unsubscribed in onDestroy.
 */
package com.netease.bimdesk.ui.presenter;

import android.content.Context;
import android.content.Intent;

import com.netease.bimdesk.data.entity.SchemaPagePO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.SchemaPageUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ApprovalDetailActivity;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.activity.SignRequestNoticeViewActivity;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;

public class SchemaPagePresenter extends BasePresenter {
    SchemaPageUseCase schemaPageUseCase;


    /**
     * The context is final because the anonymous subscriber captures it and uses it when the
     * result arrives.
     */
    public void openSchemaPage(final Context context) {
        schemaPageUseCase.execute(new ErrorSubscriber<SchemaPagePO>(){
            @Override
            public void onNext(SchemaPagePO schemaPagePO) {
                super.onNext(schemaPagePO);
                // Null and inactive records both take the home route.
                if(schemaPagePO != null && schemaPagePO.isActive()) {
                    startPageActivity(schemaPagePO, context);
                } else {
                    HomeActivity.start(context);
                }
            }

            @Override
            public void logErrorCode(int errorCode, String message) {
                // Failures reported with an error code also lead to HomeActivity.
                super.logErrorCode(errorCode, message);
                HomeActivity.start(context);
            }
        });
    }

    private void startPageActivity(final SchemaPagePO schemaPagePO, Context context) {
        // The intent stays null when the type is neither 0 nor 1, or when a type 0 action matches
        // none of the five codes.
        Intent intent = null;
        if(schemaPagePO.getType() == 0) {
            // Action codes are compared with the literal first, so a null action matches nothing
            // instead of throwing.
            if("101".equals(schemaPagePO.getAction())) {
                intent = ProjectDetailHomeActivity.createIntent(context, schemaPagePO.getContent(), null);
            } else if("501".equals(schemaPagePO.getAction())) {
                intent = ApproveFileInfoActivity.newScanIntent(context, schemaPagePO.getContent());
            } else if("402".equals(schemaPagePO.getAction())) {
                // Actions 402 and 502 take two values from the content. For example, content "a:b"
                // gives contents[0] "a" and contents[1] "b".
                String[] contents = splitContent(schemaPagePO);
                intent = ApprovalDetailActivity.createIntent(context,contents[0], contents[1]);
            } else if("502".equals(schemaPagePO.getAction())) {
                String[] contents = splitContent(schemaPagePO);
                intent = SignRequestNoticeViewActivity.COMPANION.createIntent(context, contents[0], contents[1]);
            } else if("204".equals(schemaPagePO.getAction())){
                intent = FilePreviewActivity.createTokenIntent(context, schemaPagePO.getContent());
            }
        } else if(schemaPagePO.getType() == 1) {
            // Type 1 ignores both action and content.
            intent = TakePhotoActivity.createIntent(context);
        }
        context.startActivity(intent);
    }

    private String[] splitContent(SchemaPagePO schemaPagePO) {
        // String.split takes a regex, and ":" has no special meaning there, so it splits at each
        // colon. Trailing empty pieces are dropped, so "a:" yields only ["a"].
        return schemaPagePO.getContent().split(":");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        schemaPageUseCase.unsubscribe();
    }

}
