/*
 * Shows a closable panel that lists a 3D element's properties in a RecyclerView, headed by the
 * element's name. The data travels in the arguments Bundle under one key, which newInstance and
 * updateData write and getPropData reads. The host activity must implement DismissPropListener,
 * which onAttach enforces; a tap on the close view goes through onClick to that listener.
 * updateData swaps in new data after the view exists, updating the title and the adapter in place.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.ui.view.adapter.ElementTreeAdapter;
import com.netease.bimdesk.ui.view.helper.UiHelper;
import com.netease.bimdesk.ui.view.widget.SectionDividerDecoration;
import com.netease.bimdesk.ui.vo.Bim3DElement;
import com.netease.bimdesk.ui.vo.UnityPropData;

import java.util.Collections;
import java.util.List;

public class UnityPropListFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.rcv_props) RecyclerView mRcvProps;
    @BindView(R.id.iv_unity_prop_close) View mVClose;
    @BindView(R.id.tv_prop_tile) TextView mTvTile;
    private ElementTreeAdapter mAdapter;
    /**
     * Set only in onAttach, so onClick relies on the fragment being attached.
     */
    private DismissPropListener mListener;


    private Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            DebugLog.debugWithTag("Unity/Prop", "TickTest");
            UiHelper.simulateClick(mVClose, UnityPropListFragment.this);
        }
    };

    public UnityPropListFragment() {
    }

    public static UnityPropListFragment newInstance(@NonNull UnityPropData propData) {
        UnityPropListFragment fragment = new UnityPropListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_prop", propData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof DismissPropListener) {
            mListener = (DismissPropListener) activity;
        } else {
            // Fails fast at attach time, so a host without the callback is caught before the close
            // button can be tapped.
            throw new IllegalArgumentException("activity must instanceof DismissPropListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.unity_prop_fragment, container, false);
        // Sizes the root by a screen ratio before binding; UiHelper decides the exact width.
        UiHelper.setWidthByScreenRatio(view);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupViews() {
        mRcvProps.setLayoutManager(new LinearLayoutManager(getActivity()));
        final UnityPropData data = getPropData();
        final List<Bim3DElement> properties = data.getProperties();
        // A null property list becomes an empty list, so the adapter always gets a non-null list
        // on first setup.
        final List<Bim3DElement> elements = properties == null ? Collections.<Bim3DElement>emptyList() : properties;
        mTvTile.setText(data.getName());
        mAdapter = new ElementTreeAdapter(getActivity(), elements);
        mRcvProps.setAdapter(mAdapter);

        final Drawable mSectionDivider = getActivity().getResources().getDrawable(
                R.drawable.unity_prop_parent_divider_collapse);
        final Drawable mItemDivider = getActivity().getResources().getDrawable(
                R.drawable.unity_prop_child_divider);
        // Item dividers separate children and section dividers separate parents; the decoration
        // picks between them per row.
        mRcvProps.addItemDecoration(new SectionDividerDecoration(mItemDivider, mSectionDivider));
        mVClose.setOnClickListener(this);
    }

    public void updateData(UnityPropData data) {
        // Writing into the arguments Bundle means the new data is what getPropData returns and
        // what a recreated fragment restores. The title and adapter below must already exist, so
        // this may only be called after onCreateView.
        getArguments().putSerializable("key_prop", data);
        final UnityPropData propData = getPropData();
        mTvTile.setText(propData.getName());
        // The property list is passed through as is, without the empty-list substitution that
        // setupViews applies.
        mAdapter.setElements(propData.getProperties());
    }

    private UnityPropData getPropData() {
        // Returns null if no data was stored under the key, and setupViews would then fail at
        // data.getProperties().
        return (UnityPropData) getArguments().getSerializable("key_prop");
    }

    @Override
    public void onClick(View v) {
        // Every click handled here dismisses; only the close view registers this fragment as its
        // click listener.
        mListener.dismissPropList();
    }

    public interface DismissPropListener {
        void dismissPropList();
    }

}
