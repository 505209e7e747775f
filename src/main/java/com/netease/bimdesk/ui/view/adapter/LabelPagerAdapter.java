/*
 * Pages through labels with one UnityLabelFragment each. instantiateItem stamps each fragment with
 * its slot, and getItemPosition later compares that slot's current discussId with the fragment's
 * label to decide whether the page must be rebuilt.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.ui.view.fragment.UnityLabelFragment;

import java.util.List;

public class LabelPagerAdapter extends FragmentStatePagerAdapter {
  private final List<LabelDTO> labels;
  private final Context context;

  public LabelPagerAdapter(FragmentManager fm, List<LabelDTO> labels, Context context) {
    super(fm);
    this.labels = labels;
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    return UnityLabelFragment.newInstance(labels.get(position));
  }

  /**
   * Returns POSITION_NONE, so the pager rebuilds the page, only when the slot still exists and its
   * discussId changed; e.g. a fragment at 2 showing "a" while labels.get(2) now has "b" is
   * rebuilt.
   */
  @Override
  public int getItemPosition(Object object) {
    UnityLabelFragment f = (UnityLabelFragment) object;
    int i = f.getPosition();
    if (i < labels.size()) {
      LabelDTO newLabel = f.getLabel();
      if (null != newLabel && !labels.get(i).getDiscussId().equals(newLabel.getDiscussId())) {
        return POSITION_NONE;
      } else {
        return super.getItemPosition(object);
      }
    }
    return super.getItemPosition(object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    UnityLabelFragment f =
        (UnityLabelFragment) super.instantiateItem(container, position);
    f.setPosition(position);
    return f;
  }

  @Override
  public int getCount() {
    return labels.size();
  }
}
