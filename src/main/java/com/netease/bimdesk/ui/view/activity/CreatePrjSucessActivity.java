/*
 * Confirms that a project was created, full screen and without a toolbar, and offers a button to
 * open it. start() passes the project id and name as extras, and initViews() reads them once after
 * binding. The button opens the project's detail screen and then finishes this one. Nothing
 * happens when the id is empty.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;

public class CreatePrjSucessActivity extends BaseActivity{

  /**
   * Passes the values through without checks, and null values are allowed. The click handler later
   * decides whether the id is usable.
   */
  public static void start(Context context, String projectId, String projectName) {
    Intent intent = new Intent(context, CreatePrjSucessActivity.class);
    intent.putExtra("project_id", projectId);
    intent.putExtra("project_name", projectName);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.create_prj_sucess_activity);
    ButterKnife.bind(this);
    initViews();
  }

  @BindView(R.id.enter_project)
  TextView mEnterProject;

  private String projectId;
  private String projectName;

  private void initViews() {
    setToolbarVisible(false);
    // Adds only the fullscreen flag; other window flags stay as they were.
    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    Intent intent = this.getIntent();
    if(intent != null) {
      projectId = intent.getStringExtra("project_id");
      projectName = intent.getStringExtra("project_name");
    }
    mEnterProject.setOnClickListener(enterProjectClickListener);
  }

  /**
   * Assigned when the field is initialized, so it already exists when initViews() attaches it
   * after onCreate has bound the views.
   */
  private View.OnClickListener enterProjectClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      // With a null or empty id the tap does nothing and the screen stays open.
      if (!TextUtils.isEmpty(projectId)) {
        ProjectDetailHomeActivity.start(CreatePrjSucessActivity.this, projectId, projectName);
        finish();
      }
    }
  };
}
