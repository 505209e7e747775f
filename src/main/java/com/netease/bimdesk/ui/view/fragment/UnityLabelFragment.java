/*
 * Shows one label as a card: its author's avatar and name, a relative creation time, the
 * discussion text and a snapshot image. The label arrives through the fragment arguments, so it
 * survives recreation. onCreate reads it, onCreateView binds the views and makes the whole card
 * clickable, and onViewCreated fills them in. Tapping the card opens the label's detail screen for
 * a result and records a tracking event.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DateUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.ui.view.activity.MarkDetailActivity;
import com.netease.bimdesk.ui.view.activity.UnityPlayerActivity;
import com.netease.bimdesk.ui.view.widget.UserAvatarView;

public class UnityLabelFragment extends Fragment {

  @BindView(R.id.iv_unity_avatar) UserAvatarView mImgAvatar;
  @BindView(R.id.tv_unity_name) TextView mTvUserName;
  @BindView(R.id.tv_unity_create_date) TextView mTvCreateTime;
  @BindView(R.id.tv_unity_label_info) TextView mTvLabelInfo;
  @BindView(R.id.iv_unity_label) SimpleDraweeView mIvLabel;

  private LabelDTO mLabel;
  /**
   * Set by the caller through setPosition and not kept in the arguments, so a recreated instance
   * starts at 0.
   */
  private int mPosition;

  public static UnityLabelFragment newInstance(LabelDTO labelDTO) {
    UnityLabelFragment fragment = new UnityLabelFragment();
    Bundle bundle = new Bundle();
    // Storing the label in the arguments Bundle, instead of a field, lets the framework restore it
    // when it recreates the fragment through the empty constructor.
    bundle.putSerializable("KEY_DATA", labelDTO);
    fragment.setArguments(bundle);
    return fragment;
  }

  public UnityLabelFragment() {
  }

  public LabelDTO getLabel() {
    return mLabel;
  }

  public int getPosition() {
    return mPosition;
  }

  public void setPosition(int position) {
    this.mPosition = position;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments must have been set through newInstance, otherwise getArguments() returns null and
    // this throws.
    mLabel = (LabelDTO) getArguments().getSerializable("KEY_DATA");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.unity_label_list_item, container, false);
    ButterKnife.bind(this, view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The last flag is true only when the host is a UnityPlayerActivity. The result goes to
        // the host activity, not to this fragment.
        MarkDetailActivity.startForResult(getActivity(), mLabel, false,
            getActivity() instanceof UnityPlayerActivity);
        StatisUtils.track("05514", "fileview", null);
      }
    });
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreateView has bound the views, which populateViews dereferences.
    populateViews();
  }

  private void populateViews() {
    // The avatar view is given the commit user even when it is null; only the name lookup below is
    // guarded.
    mImgAvatar.setUserAvatar(mLabel.getCommitUser());
    final String name;
    if (mLabel.getCommitUser() == null) {
      // With no commit user the name shows as empty text.
      name = "";
    } else {
      name = mLabel.getCommitUser().getAltDisplayName();
    }
    mTvUserName.setText(name);
    // Assumes a label is present; a missing KEY_DATA entry leaves mLabel null and fails here.
    mTvCreateTime.setText(DateUtils.formatRelative(mLabel.getCreateTs()));
    mTvLabelInfo.setText(mLabel.getDiscussContent());
    mIvLabel.setImageURI(mLabel.getSnapshotImg());
  }

}
